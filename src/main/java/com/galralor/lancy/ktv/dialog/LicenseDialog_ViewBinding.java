/*
 * Fills LicenseDialog's six view fields by id from a view tree and later clears them. The
 * one-argument constructor searches the dialog window's decor view, which is what
 * ButterKnife.bind(dialog) in onCreate reaches. findRequiredViewAsType throws if an id is absent
 * or has the wrong view type, naming the field.
 */
package com.galralor.lancy.ktv.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.lancy.ktv.R;

public class LicenseDialog_ViewBinding implements Unbinder {
  private LicenseDialog target;

  public LicenseDialog_ViewBinding(LicenseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public LicenseDialog_ViewBinding(LicenseDialog target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mMsgText = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMsgText'", TextView.class);
    target.mRemindCB = Utils.findRequiredViewAsType(source, R.id.cb_remind, "field 'mRemindCB'", CheckBox.class);
    target.mRemindText = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'mRemindText'", TextView.class);
    target.mOKBtn = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'mOKBtn'", Button.class);
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mCancelBtn'", Button.class);
  }

  @Override
  public void unbind() {
    LicenseDialog target = this.target;
    // unbind works once: it nulls the target first, so a second call throws IllegalStateException
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mMsgText = null;
    target.mRemindCB = null;
    target.mRemindText = null;
    target.mOKBtn = null;
    target.mCancelBtn = null;
  }
}
