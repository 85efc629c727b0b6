/*
 * ButterKnife binder for DownloadSongActivity that fills its four annotated view fields from a
 * source view and clears them again in unbind. The one-argument constructor searches the window's
 * decor view. unbind may run only once per binder.
 */
package com.galralor.lancy.ktv.test.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.lancy.ktv.R;

public class DownloadSongActivity_ViewBinding implements Unbinder {
  private DownloadSongActivity target;

  @UiThread
  public DownloadSongActivity_ViewBinding(DownloadSongActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView has
    // attached the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadSongActivity_ViewBinding(DownloadSongActivity target, View source) {
    this.target = target;

    // Each lookup fails if the ID is not found or the view is not of the given class, and the
    // quoted field name appears in that failure.
    target.mIndexText = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mIndexText'", TextView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameText'", TextView.class);
    target.mDescText = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mDescText'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadSongActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndexText = null;
    target.mNameText = null;
    target.mDescText = null;
    target.mProgressBar = null;
  }
}
