/*
 * Connects ConfirmDialog's five view fields to the views with matching ids, and clears them again
 * on unbind. The one-argument constructor searches the dialog window's decor view, so the content
 * view must already be set. Each lookup fails if the id is missing or the view has a different
 * type.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  public ConfirmDialog_ViewBinding(ConfirmDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmDialog_ViewBinding(ConfirmDialog target, View source) {
    this.target = target;

    // Each lookup carries the field name in its error text, so a missing view can be traced to its
    // field.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTV'", TextView.class);
    target.mMsgTV = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mMsgTV'", TextView.class);
    target.mOKBtn = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'mOKBtn'", Button.class);
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mCancelBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ConfirmDialog target = this.target;
    // unbind may run only once; a second call throws because the target reference is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitleTV = null;
    target.mMsgTV = null;
    target.mOKBtn = null;
    target.mCancelBtn = null;
  }
}
