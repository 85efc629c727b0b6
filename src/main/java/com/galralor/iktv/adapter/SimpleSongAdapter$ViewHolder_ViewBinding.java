/*
 * Wires a SimpleSongAdapter.ViewHolder to its row: the constructor finds five text views by id and
 * assigns them to the holder's fields, and unbind sets those fields back to null.
 */
package com.galralor.iktv.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public final class SimpleSongAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SimpleSongAdapter.ViewHolder target;

  public SimpleSongAdapter$ViewHolder_ViewBinding(SimpleSongAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view is not a TextView, so
    // list_item_simple_song must contain all five.
    target.indexText = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'indexText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameText'", TextView.class);
    target.singerNameText = Utils.findRequiredViewAsType(source, R.id.tv_singer_names, "field 'singerNameText'", TextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeText'", TextView.class);
    target.editionText = Utils.findRequiredViewAsType(source, R.id.tv_edition, "field 'editionText'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleSongAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexText = null;
    target.nameText = null;
    target.singerNameText = null;
    target.typeText = null;
    target.editionText = null;
  }
}
