/*
 * Connects MediaOperateDialog's annotated fields and its close click to views in the dialog's
 * window, and releases them again on unbind. The constructor looks up each view by id and fails at
 * once if one is missing. unbind may run only once.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class MediaOperateDialog_ViewBinding implements Unbinder {
  private MediaOperateDialog target;

  private View closeView;

  public MediaOperateDialog_ViewBinding(MediaOperateDialog target) {
    // This form searches the dialog's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MediaOperateDialog_ViewBinding(final MediaOperateDialog target, View source) {
    this.target = target;

    View view;
    target.mItemsContainer = Utils.findRequiredViewAsType(source, R.id.items_container, "field 'mItemsContainer'", LinearLayout.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeDialog'");
    closeView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so closeDialog does
    // not run repeatedly for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeDialog();
      }
    });
  }

  @Override
  public void unbind() {
    MediaOperateDialog target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemsContainer = null;
    target.mTitleTV = null;

    // Removing the listener stops the close view from holding a reference to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
