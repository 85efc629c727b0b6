/*
 * Connects the dialog's four annotated view fields to the views with matching ids in the dialog's
 * decor view. Each lookup is required, so a missing view or a wrong type fails at bind time.
 * unbind nulls the same fields and releases the target.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class DevicesDialog_ViewBinding implements Unbinder {
  private DevicesDialog target;

  public DevicesDialog_ViewBinding(DevicesDialog target) {
    // Binding by target alone looks the views up in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DevicesDialog_ViewBinding(DevicesDialog target, View source) {
    this.target = target;

    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mOkBtn = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'mOkBtn'", Button.class);
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mCancelBtn'", Button.class);
  }

  @Override
  public void unbind() {
    DevicesDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mRadioGroup = null;
    target.mOkBtn = null;
    target.mCancelBtn = null;
  }
}
