/*
 * Connects an AppMenuDialog to its four menu rows and four labels. The constructor looks each one
 * up under a root view, stores it in the dialog's field and routes row clicks to the dialog's
 * methods, and unbind undoes all of it. The bind and replace rows share one handler,
 * bindOrReplace. The clickable rows are also kept in this class's view fields so unbind can detach
 * their listeners afterwards.
 */
package com.galralor.desktop.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.desktop.R;

public class AppMenuDialog_ViewBinding implements Unbinder {
  private AppMenuDialog target;

  /**
   * Holds a clickable row only so unbind can remove its click listener; the other three view
   * fields follow the same pattern.
   */
  private View view7f0900bb;

  private View view7f090143;

  private View view7f090133;

  private View view7f090144;

  /**
   * Uses the dialog window's decor view as the lookup root, so the dialog's content must already
   * be set when this runs.
   */
  public AppMenuDialog_ViewBinding(AppMenuDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppMenuDialog_ViewBinding(final AppMenuDialog target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes Utils throw, with the quoted field and
    // method names in the message.
    view = Utils.findRequiredView(source, R.id.bind, "field 'mBindMenuItem' and method 'bindOrReplace'");
    target.mBindMenuItem = Utils.castView(view, R.id.bind, "field 'mBindMenuItem'", RelativeLayout.class);
    view7f0900bb = view;
    // The debouncing listener ignores a click that arrives right after one it has just handled, so
    // a quick double tap calls bindOrReplace once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindOrReplace();
      }
    });
    view = Utils.findRequiredView(source, R.id.replace, "field 'mReplaceMenuItem' and method 'bindOrReplace'");
    target.mReplaceMenuItem = Utils.castView(view, R.id.replace, "field 'mReplaceMenuItem'", RelativeLayout.class);
    view7f090143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindOrReplace();
      }
    });
    view = Utils.findRequiredView(source, R.id.unbind, "field 'mUnbindMenuItem' and method 'unbind'");
    target.mUnbindMenuItem = Utils.castView(view, R.id.unbind, "field 'mUnbindMenuItem'", RelativeLayout.class);
    view7f090133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unbind();
      }
    });
    view = Utils.findRequiredView(source, R.id.uninstall, "field 'mUninstallMenuItem' and method 'uninstall'");
    target.mUninstallMenuItem = Utils.castView(view, R.id.uninstall, "field 'mUninstallMenuItem'", RelativeLayout.class);
    view7f090144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uninstall();
      }
    });
    // Labels only get fields and no listener, so unbind just clears them.
    target.mBindText = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'mBindText'", TextView.class);
    target.mReplaceText = Utils.findRequiredViewAsType(source, R.id.tv_replace, "field 'mReplaceText'", TextView.class);
    target.mUnbindText = Utils.findRequiredViewAsType(source, R.id.tv_unbind, "field 'mUnbindText'", TextView.class);
    target.mUninstallText = Utils.findRequiredViewAsType(source, R.id.tv_uninstall, "field 'mUninstallText'", TextView.class);
  }

  @Override
  public void unbind() {
    AppMenuDialog target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBindMenuItem = null;
    target.mReplaceMenuItem = null;
    target.mUnbindMenuItem = null;
    target.mUninstallMenuItem = null;
    target.mBindText = null;
    target.mReplaceText = null;
    target.mUnbindText = null;
    target.mUninstallText = null;

    // Removing the listeners drops the anonymous classes' references to the dialog, so the views
    // no longer keep it reachable.
    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
    view7f090143.setOnClickListener(null);
    view7f090143 = null;
    view7f090133.setOnClickListener(null);
    view7f090133 = null;
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
  }
}
