/*
 * Finds the dialog's text view by id in a view tree and stores it in mTextView. unbind nulls it
 * and refuses a second call.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class ProgressDialog_ViewBinding implements Unbinder {
  private ProgressDialog target;

  public ProgressDialog_ViewBinding(ProgressDialog target) {
    // Reads from the decor view, which holds the content only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ProgressDialog_ViewBinding(ProgressDialog target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
