/*
 * Fills the four view fields of an AboutDialog from a view tree and clears them again on unbind.
 * ButterKnife.bind in AboutDialog.onCreate reaches this class through its name.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class AboutDialog_ViewBinding implements Unbinder {
  private AboutDialog target;

  /**
   * Searches the dialog's decor view, so it must run after setContentView; otherwise the required
   * lookups throw.
   */
  public AboutDialog_ViewBinding(AboutDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutDialog_ViewBinding(AboutDialog target, View source) {
    this.target = target;

    target.mNameText = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'mNameText'", TextView.class);
    target.mVersionText = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'mVersionText'", TextView.class);
    target.mFreeTipsText = Utils.findRequiredViewAsType(source, R.id.free_tips, "field 'mFreeTipsText'", TextView.class);
    target.mUpdateBtn = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'mUpdateBtn'", Button.class);
  }

  @Override
  public void unbind() {
    AboutDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameText = null;
    target.mVersionText = null;
    target.mFreeTipsText = null;
    target.mUpdateBtn = null;
  }
}
