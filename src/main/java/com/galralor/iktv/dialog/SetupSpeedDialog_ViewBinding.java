/*
 * Connects SetupSpeedDialog to its layout through ButterKnife.bind in the dialog's onCreate. It
 * searches the decor view, fills the title and speed-container fields with required, type-checked
 * views, and gives the close view a debounced listener that calls closeDialog(). unbind() nulls
 * those fields and detaches the listener, and it throws if it is called a second time.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class SetupSpeedDialog_ViewBinding implements Unbinder {
  private SetupSpeedDialog target;

  private View closeView;

  public SetupSpeedDialog_ViewBinding(SetupSpeedDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The parameter is final because the anonymous listener captures it.
   */
  public SetupSpeedDialog_ViewBinding(final SetupSpeedDialog target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mSpeedItemsContainer = Utils.findRequiredViewAsType(source, R.id.speed_items_container, "field 'mSpeedItemsContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeDialog'");
    // Kept so unbind can detach the listener from this exact view.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeDialog();
      }
    });
  }

  @Override
  public void unbind() {
    SetupSpeedDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mSpeedItemsContainer = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
