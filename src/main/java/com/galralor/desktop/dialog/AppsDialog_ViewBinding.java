/*
 * Fills an AppsDialog's prompt text, app grid, empty-state text and loading bar from a root view,
 * and unbind clears those fields again. No click listeners are set here, so there is nothing else
 * to undo.
 */
package com.galralor.desktop.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.desktop.R;

public class AppsDialog_ViewBinding implements Unbinder {
  private AppsDialog target;

  /**
   * The window's decor view is the lookup root, so the layout must be set first or the required
   * lookups throw.
   */
  public AppsDialog_ViewBinding(AppsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppsDialog_ViewBinding(AppsDialog target, View source) {
    this.target = target;

    target.tv_prompts = Utils.findRequiredViewAsType(source, R.id.tv_prompts, "field 'tv_prompts'", TextView.class);
    target.gv_apps = Utils.findRequiredViewAsType(source, R.id.gv_apps, "field 'gv_apps'", GridView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AppsDialog target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_prompts = null;
    target.gv_apps = null;
    target.tv_empty = null;
    target.pb_loading = null;
  }
}
