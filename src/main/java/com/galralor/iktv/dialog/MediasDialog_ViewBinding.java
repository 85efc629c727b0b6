/*
 * Looks up MediasDialog's list view and tips text by id in the dialog's view tree and stores them
 * in its fields, failing if either is missing. unbind clears both fields and may run only once.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class MediasDialog_ViewBinding implements Unbinder {
  private MediasDialog target;

  public MediasDialog_ViewBinding(MediasDialog target) {
    // Searches the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MediasDialog_ViewBinding(MediasDialog target, View source) {
    this.target = target;

    target.mTipsText = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTipsText'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    MediasDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipsText = null;
    target.mListView = null;
  }
}
