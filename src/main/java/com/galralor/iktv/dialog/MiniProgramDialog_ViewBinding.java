/*
 * Assigns MiniProgramDialog's image and text view fields by id lookup and clears them on unbind.
 * The one-argument constructor searches the dialog's decor view, so it needs setContentView first.
 * A second unbind throws IllegalStateException because target is already null.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class MiniProgramDialog_ViewBinding implements Unbinder {
  private MiniProgramDialog target;

  public MiniProgramDialog_ViewBinding(MiniProgramDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MiniProgramDialog_ViewBinding(MiniProgramDialog target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mImage'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MiniProgramDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTextView = null;
  }
}
