/*
 * Binds ThesaurusFragment's two radio buttons and back arrow by id and clears them on unbind.
 */
package com.privavio.pashtoenglishreversedictionary.ui.fragment;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privavio.pashtoenglishreversedictionary.R;

public class ThesaurusFragment_ViewBinding implements Unbinder {
  private ThesaurusFragment target;

  public ThesaurusFragment_ViewBinding(ThesaurusFragment target, View source) {
    this.target = target;

    // Required typed lookups throw at bind time if an id is missing or has a different view class.
    target.radioButtoneng = Utils.findRequiredViewAsType(source, R.id.radio_eng, "field 'radioButtoneng'", RadioButton.class);
    target.mimgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mimgBack'", AppCompatImageView.class);
    target.radioButtonPashto = Utils.findRequiredViewAsType(source, R.id.radio_pashto, "field 'radioButtonPashto'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ThesaurusFragment target = this.target;
    // Fails on a repeated unbind, since target is nulled on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButtoneng = null;
    target.mimgBack = null;
    target.radioButtonPashto = null;
  }
}
