/*
 * Binds the views of a DisplayImageDialog's layout into the dialog's fields and wires the close
 * button to closeDialog. The constructor looks up each required view by id under a source view and
 * fails at once if a view is missing or has the wrong type. unbind reverses this by nulling the
 * fields and detaching the click listener, and it may run only once per binding.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.galralor.iktv.R;

public class DisplayImageDialog_ViewBinding implements Unbinder {
  private DisplayImageDialog target;

  /**
   * Kept only so unbind can remove the click listener from the close button.
   */
  private View viewBtnClose;

  public DisplayImageDialog_ViewBinding(DisplayImageDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the dialog's window must already
    // exist when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DisplayImageDialog_ViewBinding(final DisplayImageDialog target, View source) {
    this.target = target;

    View view;
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", ViewGroup.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTV'", TextView.class);
    // One lookup serves both the mCloseIV field and the closeDialog click handler.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mCloseIV' and method 'closeDialog'");
    target.mCloseIV = Utils.castView(view, R.id.btn_close, "field 'mCloseIV'", ImageView.class);
    viewBtnClose = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so closeDialog is not called
    // twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeDialog();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", LottieAnimationView.class);
    target.mProgressMsgTV = Utils.findRequiredViewAsType(source, R.id.tv_progress_msg, "field 'mProgressMsgTV'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    target.mImageMsgTV = Utils.findRequiredViewAsType(source, R.id.tv_image_msg, "field 'mImageMsgTV'", TextView.class);
  }

  @Override
  public void unbind() {
    DisplayImageDialog target = this.target;
    // A second unbind throws here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mTitleTV = null;
    target.mCloseIV = null;
    target.mProgressBar = null;
    target.mProgressMsgTV = null;
    target.mImageView = null;
    target.mImageMsgTV = null;

    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}
