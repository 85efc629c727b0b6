/*
 * Copies the three required views of SimpleImageScoreDialog into the dialog's fields, finding them
 * by id in its decor view or in a given view; a view that is missing or of the wrong type makes
 * the lookup throw. unbind nulls those fields and works only once.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.galralor.iktv.R;

public class SimpleImageScoreDialog_ViewBinding implements Unbinder {
  private SimpleImageScoreDialog target;

  public SimpleImageScoreDialog_ViewBinding(SimpleImageScoreDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SimpleImageScoreDialog_ViewBinding(SimpleImageScoreDialog target, View source) {
    this.target = target;

    target.mRooter = Utils.findRequiredViewAsType(source, R.id.rooter, "field 'mRooter'", RelativeLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", PhotoView.class);
    target.mOperatePanelContainer = Utils.findRequiredViewAsType(source, R.id.operate_container, "field 'mOperatePanelContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SimpleImageScoreDialog target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRooter = null;
    target.mImageView = null;
    target.mOperatePanelContainer = null;
  }
}
