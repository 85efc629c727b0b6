/*
 * Looks up the four views of PreferredMediaTypesDialog in a view tree and writes them into its
 * fields; unbind clears those fields again. findRequiredViewAsType fails when an id is missing or
 * its view has another type, so the dialog's layout must contain all four.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class PreferredMediaTypesDialog_ViewBinding implements Unbinder {
  private PreferredMediaTypesDialog target;

  public PreferredMediaTypesDialog_ViewBinding(PreferredMediaTypesDialog target) {
    // Uses the window's decor view, so the content view must already be set, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PreferredMediaTypesDialog_ViewBinding(PreferredMediaTypesDialog target, View source) {
    this.target = target;

    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mOkBtn = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'mOkBtn'", Button.class);
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mCancelBtn'", Button.class);
  }

  @Override
  public void unbind() {
    PreferredMediaTypesDialog target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mRadioGroup = null;
    target.mOkBtn = null;
    target.mCancelBtn = null;
  }
}
