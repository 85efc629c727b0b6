/*
 * Assigns MessageDialog's three view fields by id lookup in a source view and clears them on
 * unbind. The one-argument constructor uses the dialog's decor view as the source, so it only
 * works after setContentView.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.galralor.iktv.R;

public class MessageDialog_ViewBinding implements Unbinder {
  private MessageDialog target;

  public MessageDialog_ViewBinding(MessageDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageDialog_ViewBinding(MessageDialog target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type raises an error instead of
    // leaving the field null.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.anim_view, "field 'mAnimationView'", LottieAnimationView.class);
    target.mMessageTV = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessageTV'", TextView.class);
  }

  /**
   * unbind nulls the fields once; a second call throws IllegalStateException because target has
   * already been cleared.
   */
  @Override
  public void unbind() {
    MessageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mAnimationView = null;
    target.mMessageTV = null;
  }
}
