/*
 * Links DeviceInfoDialog's title field to the tv_title view and routes clicks on iv_cancel to the
 * dialog's cancel(). The one-argument constructor searches the window's decor view, so the content
 * view must already be set. The click view is kept so that unbind can remove its listener as well
 * as clear the field.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class DeviceInfoDialog_ViewBinding implements Unbinder {
  private DeviceInfoDialog target;

  private View cancelView;

  public DeviceInfoDialog_ViewBinding(DeviceInfoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceInfoDialog_ViewBinding(final DeviceInfoDialog target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'cancel'");
    cancelView = view;
    // DebouncingOnClickListener filters repeated clicks arriving in quick succession, so one tap
    // leads to one cancel() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceInfoDialog target = this.target;
    // A second unbind throws because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;

    // Removing the listener stops later taps from calling into the released dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
