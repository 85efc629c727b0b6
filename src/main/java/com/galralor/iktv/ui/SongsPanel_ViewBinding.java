/*
 * Finds the tips text view and the list view inside a source view and stores them in a
 * SongsPanel's fields. Unbind clears those fields again. The one-argument constructor uses the
 * panel itself as the source view.
 */
package com.galralor.iktv.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class SongsPanel_ViewBinding implements Unbinder {
  private SongsPanel target;

  public SongsPanel_ViewBinding(SongsPanel target) {
    this(target, target);
  }

  public SongsPanel_ViewBinding(SongsPanel target, View source) {
    this.target = target;

    target.mTipsText = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTipsText'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    SongsPanel target = this.target;
    // Unbind may run only once, because the target reference is nulled just after this check. A
    // second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipsText = null;
    target.mListView = null;
  }
}
