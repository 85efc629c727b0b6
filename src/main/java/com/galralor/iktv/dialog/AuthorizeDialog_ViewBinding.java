/*
 * Assigns the four bound view fields of AuthorizeDialog by looking their ids up under a root view,
 * and unbind sets them back to null. When only the dialog is given, the root is its window's decor
 * view. It is reached through ButterKnife.bind in onCreate after setContentView, because the ids
 * do not exist before that.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class AuthorizeDialog_ViewBinding implements Unbinder {
  private AuthorizeDialog target;

  @UiThread
  public AuthorizeDialog_ViewBinding(AuthorizeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorizeDialog_ViewBinding(AuthorizeDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.mAvatarImage = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatarImage'", ImageView.class);
    target.mConfirmText = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mConfirmText'", TextView.class);
    target.mOkBtn = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'mOkBtn'", Button.class);
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mCancelBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizeDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of running again unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarImage = null;
    target.mConfirmText = null;
    target.mOkBtn = null;
    target.mCancelBtn = null;
  }
}
