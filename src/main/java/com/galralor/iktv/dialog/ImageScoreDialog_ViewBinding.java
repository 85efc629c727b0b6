/*
 * Looks up the dialog's root, image and panel-container views by id, by default under the window's
 * decor view, and stores them in its fields; lookup fails if any view is missing. unbind clears
 * those fields and throws IllegalStateException if called a second time.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.galralor.iktv.R;

public class ImageScoreDialog_ViewBinding implements Unbinder {
  private ImageScoreDialog target;

  public ImageScoreDialog_ViewBinding(ImageScoreDialog target) {
    // Needs the dialog's window to exist, so it can only be used once the dialog has one.
    this(target, target.getWindow().getDecorView());
  }

  public ImageScoreDialog_ViewBinding(ImageScoreDialog target, View source) {
    this.target = target;

    target.mRooter = Utils.findRequiredViewAsType(source, R.id.rooter, "field 'mRooter'", RelativeLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", PhotoView.class);
    target.mOperatePanelContainer = Utils.findRequiredViewAsType(source, R.id.operate_container, "field 'mOperatePanelContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImageScoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRooter = null;
    target.mImageView = null;
    target.mOperatePanelContainer = null;
  }
}
