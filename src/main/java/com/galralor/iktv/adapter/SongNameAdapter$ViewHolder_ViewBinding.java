/*
 * Binds the tv_name TextView of a song-name row into SongNameAdapter.ViewHolder.nameText, and
 * clears that reference again on unbind.
 */
package com.galralor.iktv.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public final class SongNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SongNameAdapter.ViewHolder target;

  public SongNameAdapter$ViewHolder_ViewBinding(SongNameAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameText'", TextView.class);
  }

  @Override
  public void unbind() {
    SongNameAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
  }
}
