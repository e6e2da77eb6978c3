/*
 * Fills the splash activity's logo and ripple fields by view id and nulls them again on unbind.
 */
package com.privavio.pashtoenglishreversedictionary.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privavio.pashtoenglishreversedictionary.R;
import com.skyfishjy.library.RippleBackground;

public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  @UiThread
  public SplashScreenActivity_ViewBinding(SplashScreenActivity target) {
    // Uses the window's decor view as the source, so it only finds views after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, naming
    // the field in the message.
    target.mimgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mimgLogo'", AppCompatImageView.class);
    target.mRippleBackground = Utils.findRequiredViewAsType(source, R.id.content, "field 'mRippleBackground'", RippleBackground.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashScreenActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mimgLogo = null;
    target.mRippleBackground = null;
  }
}
