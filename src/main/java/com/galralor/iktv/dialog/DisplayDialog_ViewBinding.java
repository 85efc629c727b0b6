/*
 * Assigns the dialog's image and text fields from the views with matching ids, requiring each one
 * to exist with the right type. unbind clears both fields.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class DisplayDialog_ViewBinding implements Unbinder {
  private DisplayDialog target;

  public DisplayDialog_ViewBinding(DisplayDialog target) {
    // Searches the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public DisplayDialog_ViewBinding(DisplayDialog target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mImage'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DisplayDialog target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTextView = null;
  }
}
