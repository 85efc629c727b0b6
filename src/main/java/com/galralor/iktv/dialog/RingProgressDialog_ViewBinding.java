/*
 * Finds the progress bar and both message views of RingProgressDialog by id, checks that each has
 * the expected type, and stores them in its fields. unbind nulls all three and the binder's own
 * reference.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.commons.view.RingProgressBar;
import com.galralor.iktv.R;

public class RingProgressDialog_ViewBinding implements Unbinder {
  private RingProgressDialog target;

  public RingProgressDialog_ViewBinding(RingProgressDialog target) {
    // The decor view holds the layout only once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public RingProgressDialog_ViewBinding(RingProgressDialog target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", RingProgressBar.class);
    target.mMessageText = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessageText'", TextView.class);
    target.mSubMessageText = Utils.findRequiredViewAsType(source, R.id.tv_sub_message, "field 'mSubMessageText'", TextView.class);
  }

  @Override
  public void unbind() {
    RingProgressDialog target = this.target;
    // Calling unbind again throws, because the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mMessageText = null;
    target.mSubMessageText = null;
  }
}
