/*
 * Butter Knife binding for the favourites screen: the constructor looks up five views by id under
 * the fragment's root view and assigns them to its fields, and unbind nulls those same five
 * fields. Unlike the activity binding, there is only a constructor that takes an explicit root,
 * because a fragment's views live under its inflated layout, not the window.
 */
package com.privavio.pashtoenglishreversedictionary.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privavio.pashtoenglishreversedictionary.R;

public class FavoriteFragment_ViewBinding implements Unbinder {
  private FavoriteFragment target;

  public FavoriteFragment_ViewBinding(FavoriteFragment target, View source) {
    this.target = target;

    target.mRecyclerViewWordsList = Utils.findRequiredViewAsType(source, R.id.recycler_view_words_lists, "field 'mRecyclerViewWordsList'", RecyclerView.class);
    target.mimgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mimgBack'", AppCompatImageView.class);
    target.mrlParentLayout = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'mrlParentLayout'", RelativeLayout.class);
    target.mlayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mlayoutHeader'", RelativeLayout.class);
    // The delete control is bound as a plain ImageView, so any view of that type with this id
    // satisfies the lookup.
    target.mfabDelete = Utils.findRequiredViewAsType(source, R.id.fab_delete, "field 'mfabDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    FavoriteFragment target = this.target;
    // Guards against unbinding twice; the first call nulls target, so the second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewWordsList = null;
    target.mimgBack = null;
    target.mrlParentLayout = null;
    target.mlayoutHeader = null;
    target.mfabDelete = null;
  }
}
