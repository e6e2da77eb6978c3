/*
 * Fills HistoryFragment's five @BindView fields from the inflated view by id and clears them again
 * on unbind. tvNotFound and bannerContainer are looked up by the fragment itself with findViewById
 * and are not handled here.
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

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  /**
   * Each lookup is required and typed, so ButterKnife throws if an id is missing from the layout
   * or the view has another class, naming the field in the message.
   */
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    target.mRecyclerViewWordsList = Utils.findRequiredViewAsType(source, R.id.recycler_view_words_lists, "field 'mRecyclerViewWordsList'", RecyclerView.class);
    target.mimgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mimgBack'", AppCompatImageView.class);
    target.mrlParentLayout = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'mrlParentLayout'", RelativeLayout.class);
    target.mlayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mlayoutHeader'", RelativeLayout.class);
    target.mfabDelete = Utils.findRequiredViewAsType(source, R.id.fab_delete, "field 'mfabDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    HistoryFragment target = this.target;
    // Clearing target before the fields makes a second unbind fail here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be collected while the fragment object
    // lives on.
    target.mRecyclerViewWordsList = null;
    target.mimgBack = null;
    target.mrlParentLayout = null;
    target.mlayoutHeader = null;
    target.mfabDelete = null;
  }
}
