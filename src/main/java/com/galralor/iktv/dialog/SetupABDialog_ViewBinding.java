/*
 * Binds a SetupABDialog to its layout. The constructor finds each required view by id, assigns it
 * to the dialog's field, and routes clicks on the ok, reset and close views to setup(), reset()
 * and closeDialog() through debounced listeners. The single-argument form searches the dialog
 * window's decor view, so it only works after setContentView. unbind() can run once: it clears
 * every field it assigned, removes the three listeners and forgets its own references, and any
 * later call throws IllegalStateException.
 */
package com.galralor.iktv.dialog;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.iktv.R;
import com.galralor.iktv.ui.BidirectionalSeekBar;

public class SetupABDialog_ViewBinding implements Unbinder {
  /**
   * Held so unbind() can clear the dialog's fields. Setting it to null marks the bindings as
   * cleared.
   */
  private SetupABDialog target;

  /**
   * These views are held only so unbind() can detach their click listeners. The close view is not
   * stored in the dialog.
   */
  private View okBtnView;
  private View resetBtnView;
  private View closeView;

  public SetupABDialog_ViewBinding(SetupABDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetupABDialog_ViewBinding(final SetupABDialog target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type. The quoted text
    // identifies the field in the error message.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mBidirectionalSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mBidirectionalSeekBar'", BidirectionalSeekBar.class);
    target.mStartTimeNameText = Utils.findRequiredViewAsType(source, R.id.tv_start_time_name, "field 'mStartTimeNameText'", TextView.class);
    target.mEndTimeNameText = Utils.findRequiredViewAsType(source, R.id.tv_end_time_name, "field 'mEndTimeNameText'", TextView.class);
    target.mStartTimeText = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mStartTimeText'", TextView.class);
    target.mEndTimeText = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mEndTimeText'", TextView.class);
    View view;
    // For the ok button, one lookup serves both the field and the handler, then the view is cast
    // to Button.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mOkBtn' and method 'setup'");
    target.mOkBtn = Utils.castView(view, R.id.btn_ok, "field 'mOkBtn'", Button.class);
    okBtnView = view;
    // Repeat clicks that arrive before the previous click has been processed are ignored, so
    // setup() and dismiss() run once per tap.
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
    // This fills the surface the dialog registers its player callback on.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", SurfaceView.class);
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
    SetupABDialog target = this.target;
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
    target.mSurfaceView = null;

    // Detaching the listeners keeps the views from referencing the dialog through the anonymous
    // listener objects.
    okBtnView.setOnClickListener(null);
    okBtnView = null;
    resetBtnView.setOnClickListener(null);
    resetBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
