/*
 * Binds a BaseSelectionDialog's title, radio group, and OK and cancel buttons to its fields, and
 * unbind clears them again. No click listeners are attached here.
 */
package com.galralor.desktop.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.desktop.R;

public class BaseSelectionDialog_ViewBinding implements Unbinder {
  private BaseSelectionDialog target;

  /**
   * Looks the views up under the window's decor view, which must already hold the dialog's layout.
   */
  public BaseSelectionDialog_ViewBinding(BaseSelectionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseSelectionDialog_ViewBinding(BaseSelectionDialog target, View source) {
    this.target = target;

    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    // Each lookup throws if the id is absent or the view found is not a Button.
    target.mOkBtn = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'mOkBtn'", Button.class);
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mCancelBtn'", Button.class);
  }

  @Override
  public void unbind() {
    BaseSelectionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mRadioGroup = null;
    target.mOkBtn = null;
    target.mCancelBtn = null;
  }
}
