/*
 * Connects SetupPitchDialog to its layout through ButterKnife.bind in the dialog's onCreate. It
 * fills the dialog's five annotated fields with required, type-checked views, and gives the reset
 * and close views debounced click listeners that call reset() and closeDialog(). unbind() reverses
 * this by nulling the fields and detaching the listeners.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class SetupPitchDialog_ViewBinding implements Unbinder {
  private SetupPitchDialog target;

  private View resetView;

  private View closeView;

  public SetupPitchDialog_ViewBinding(SetupPitchDialog target) {
    // Searches the window's decor view, which holds the layout once onCreate has called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SetupPitchDialog_ViewBinding(final SetupPitchDialog target, View source) {
    // The parameter is final because the anonymous listeners below capture it.
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mOriginalPitchText = Utils.findRequiredViewAsType(source, R.id.tv_original_pitch, "field 'mOriginalPitchText'", TextView.class);
    target.mOriginalPitchContainer = Utils.findRequiredViewAsType(source, R.id.original_pitch_container, "field 'mOriginalPitchContainer'", RelativeLayout.class);
    target.mNewPitchText = Utils.findRequiredViewAsType(source, R.id.tv_new_pitch, "field 'mNewPitchText'", TextView.class);
    target.mNewPitchContainer = Utils.findRequiredViewAsType(source, R.id.new_pitch_container, "field 'mNewPitchContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_reset, "method 'reset'");
    // Kept so unbind can detach the listener from this exact view.
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reset();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeDialog'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeDialog();
      }
    });
  }

  @Override
  public void unbind() {
    SetupPitchDialog target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mOriginalPitchText = null;
    target.mOriginalPitchContainer = null;
    target.mNewPitchText = null;
    target.mNewPitchContainer = null;

    resetView.setOnClickListener(null);
    resetView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
