/*
 * Assigns eight HomeFragment view fields from the inflated layout by id on construction and sets
 * all of them back to null on unbind. The target reference is kept only so that unbind can find
 * those fields and can detect being called twice.
 */
package com.privavio.pashtoenglishreversedictionary.ui.fragment;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privavio.pashtoenglishreversedictionary.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Every lookup goes through findRequiredViewAsType, which throws when the id is absent or the
    // view is not of the stated class (RecyclerView, text views, image view, radio buttons or
    // auto-complete field), so a layout mismatch fails at bind time rather than at first use.
    target.mRecyclerViewWordsList = Utils.findRequiredViewAsType(source, R.id.recycler_view_words_lists, "field 'mRecyclerViewWordsList'", RecyclerView.class);
    target.mtxtDailyWord = Utils.findRequiredViewAsType(source, R.id.txt_daily_word, "field 'mtxtDailyWord'", AppCompatTextView.class);
    target.mtxtWordMeaning = Utils.findRequiredViewAsType(source, R.id.txt_word_meaning, "field 'mtxtWordMeaning'", AppCompatTextView.class);
    target.mtxtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mtxtDate'", AppCompatTextView.class);
    target.mimgSound = Utils.findRequiredViewAsType(source, R.id.img_sound, "field 'mimgSound'", AppCompatImageView.class);
    target.radioButtoneng = Utils.findRequiredViewAsType(source, R.id.radio_eng, "field 'radioButtoneng'", RadioButton.class);
    target.radioButtonPashto = Utils.findRequiredViewAsType(source, R.id.radio_pashto, "field 'radioButtonPashto'", RadioButton.class);
    target.mAutocomplete = Utils.findRequiredViewAsType(source, R.id.myautocomplete, "field 'mAutocomplete'", AppCompatAutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared first, so a second unbind throws
    // IllegalStateException.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing all eight references lets the old views be collected after the fragment's view is
    // destroyed.
    target.mRecyclerViewWordsList = null;
    target.mtxtDailyWord = null;
    target.mtxtWordMeaning = null;
    target.mtxtDate = null;
    target.mimgSound = null;
    target.radioButtoneng = null;
    target.radioButtonPashto = null;
    target.mAutocomplete = null;
  }
}
