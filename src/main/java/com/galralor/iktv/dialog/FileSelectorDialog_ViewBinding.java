/*
 * Connects FileSelectorDialog's list, empty-view and progress-bar fields to its layout and routes
 * clicks on the back and cancel icons to back() and cancelDialog(). Each lookup fails at once if
 * the required view is missing or has the wrong type. unbind clears the fields and both listeners,
 * and it throws if called a second time.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class FileSelectorDialog_ViewBinding implements Unbinder {
  private FileSelectorDialog target;

  /**
   * Both click views are kept only so unbind can detach their listeners.
   */
  private View viewIvBack;

  private View viewIvCancel;

  public FileSelectorDialog_ViewBinding(FileSelectorDialog target) {
    // Looks up views under the dialog window's decor view by default.
    this(target, target.getWindow().getDecorView());
  }

  public FileSelectorDialog_ViewBinding(final FileSelectorDialog target, View source) {
    this.target = target;

    View view;
    target.mFilesListView = Utils.findRequiredViewAsType(source, R.id.lv_files, "field 'mFilesListView'", ListView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mEmptyView'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mProgressBar'", ProgressBar.class);
    // These two views have click handlers but no matching fields in the dialog.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'cancelDialog'");
    viewIvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelDialog();
      }
    });
  }

  @Override
  public void unbind() {
    FileSelectorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilesListView = null;
    target.mEmptyView = null;
    target.mProgressBar = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvCancel.setOnClickListener(null);
    viewIvCancel = null;
  }
}
