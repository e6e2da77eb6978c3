/*
 * Butter Knife binding for the words list screen: the constructor looks up the list, back image
 * and search field by id under a root view and assigns them to the activity's fields, and unbind
 * clears those fields again. unbind may run only once per binding.
 */
package com.privavio.pashtoenglishreversedictionary.ui.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privavio.pashtoenglishreversedictionary.R;

public class WordsListActivity_ViewBinding implements Unbinder {
  private WordsListActivity target;

  public WordsListActivity_ViewBinding(WordsListActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public WordsListActivity_ViewBinding(WordsListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // or the view has another type.
    target.mRecyclerViewWordsList = Utils.findRequiredViewAsType(source, R.id.recycler_view_words_lists, "field 'mRecyclerViewWordsList'", RecyclerView.class);
    target.mimgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mimgBack'", AppCompatImageView.class);
    target.mtxtSearch = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'mtxtSearch'", AutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    WordsListActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewWordsList = null;
    target.mimgBack = null;
    target.mtxtSearch = null;
  }
}
