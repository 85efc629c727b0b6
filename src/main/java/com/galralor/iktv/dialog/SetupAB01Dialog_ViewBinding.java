/*
 * Connects a SetupAB01Dialog to its layout. The constructor looks up each required view by
 * resource id and stores it in the matching field of the dialog. It also attaches debounced click
 * listeners that route the ok, reset and close views to setup(), reset() and closeDialog(). The
 * one-argument constructor searches the dialog window's decor view, so the content view has to be
 * set first. unbind() undoes all of this once: it nulls every field it filled, detaches the three
 * listeners and drops its own view references, and a second call throws.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.iktv.R;
import com.galralor.iktv.ui.BidirectionalSeekBar;

public class SetupAB01Dialog_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can clear the dialog's fields. The first unbind() sets it to null, and that
   * is how a repeated call is detected.
   */
  private SetupAB01Dialog target;

  /**
   * These views are held only so unbind() can detach their click listeners. The close view has no
   * field of its own in the dialog.
   */
  private View okBtnView;
  private View resetBtnView;
  private View closeView;

  public SetupAB01Dialog_ViewBinding(SetupAB01Dialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetupAB01Dialog_ViewBinding(final SetupAB01Dialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    // The quoted text names the field in that error message.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mBidirectionalSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mBidirectionalSeekBar'", BidirectionalSeekBar.class);
    target.mStartTimeNameText = Utils.findRequiredViewAsType(source, R.id.tv_start_time_name, "field 'mStartTimeNameText'", TextView.class);
    target.mEndTimeNameText = Utils.findRequiredViewAsType(source, R.id.tv_end_time_name, "field 'mEndTimeNameText'", TextView.class);
    target.mStartTimeText = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mStartTimeText'", TextView.class);
    target.mEndTimeText = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mEndTimeText'", TextView.class);
    View view;
    // For the ok button, one lookup serves both the field and the click handler, so only a single
    // cast to Button is needed.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mOkBtn' and method 'setup'");
    target.mOkBtn = Utils.castView(view, R.id.btn_ok, "field 'mOkBtn'", Button.class);
    okBtnView = view;
    // The debouncing listener ignores repeat clicks that arrive before the previous click has been
    // handled, so a double tap does not post the command twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setup();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'mResetBtn' and method 'reset'");
    target.mResetBtn = Utils.castView(view, R.id.btn_reset, "field 'mResetBtn'", TextView.class);
    resetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeDialog'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
  }

  @Override
  public void unbind() {
    SetupAB01Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mBidirectionalSeekBar = null;
    target.mStartTimeNameText = null;
    target.mEndTimeNameText = null;
    target.mStartTimeText = null;
    target.mEndTimeText = null;
    target.mOkBtn = null;
    target.mResetBtn = null;
    target.mVideoView = null;

    // Removing the listeners means the views no longer reach the dialog through the anonymous
    // listener objects.
    okBtnView.setOnClickListener(null);
    okBtnView = null;
    resetBtnView.setOnClickListener(null);
    resetBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
