/*
 * Connects a RemotUserAdapter.ViewHolder to its row by looking up the icon, text and operate views
 * by id and storing them in the holder's fields; unbind clears those fields again.
 */
package com.galralor.iktv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public final class RemotUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RemotUserAdapter.ViewHolder target;

  public RemotUserAdapter$ViewHolder_ViewBinding(RemotUserAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of another type, so the row layout must contain
    // all three ids.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIcon'", ImageView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mText'", TextView.class);
    target.mOperateIcon = Utils.findRequiredViewAsType(source, R.id.iv_operate, "field 'mOperateIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    RemotUserAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mText = null;
    target.mOperateIcon = null;
  }
}
