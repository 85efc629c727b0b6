/*
 * Finds the list and title views of RemoteUsersDialog by id and stores them in its fields. Lookup
 * fails when either id is missing or has the wrong view type. unbind nulls both fields.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class RemoteUsersDialog_ViewBinding implements Unbinder {
  private RemoteUsersDialog target;

  public RemoteUsersDialog_ViewBinding(RemoteUsersDialog target) {
    // Binds against the decor view, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  public RemoteUsersDialog_ViewBinding(RemoteUsersDialog target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
  }

  @Override
  public void unbind() {
    RemoteUsersDialog target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mTitleText = null;
  }
}
