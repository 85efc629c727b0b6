/*
 * Fills the dialog's three bound view fields by looking each id up under a root view, and unbind
 * sets them back to null. The one-argument constructor uses the dialog window's decor view as that
 * root. ButterKnife.bind in the dialog's onCreate creates this, so it must run after
 * setContentView for the ids to be found.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.galralor.iktv.R;

public class AdvancedProgressDialog_ViewBinding implements Unbinder {
  private AdvancedProgressDialog target;

  @UiThread
  public AdvancedProgressDialog_ViewBinding(AdvancedProgressDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvancedProgressDialog_ViewBinding(AdvancedProgressDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // changed layout fails at bind time.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", LottieAnimationView.class);
    target.mMessageTV = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mMessageTV'", TextView.class);
    target.mNoticeTV = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mNoticeTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvancedProgressDialog target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mMessageTV = null;
    target.mNoticeTV = null;
  }
}
