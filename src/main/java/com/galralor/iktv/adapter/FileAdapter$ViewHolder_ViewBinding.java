/*
 * Looks up a FileAdapter row's label, icon and checkbox by id and assigns them to its ViewHolder,
 * failing if a view is missing or of the wrong type, and clears them again on unbind.
 */
package com.galralor.iktv.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public final class FileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FileAdapter.ViewHolder target;

  public FileAdapter$ViewHolder_ViewBinding(FileAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mLableTextView = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mLableTextView'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIcon'", ImageView.class);
    target.mStateCB = Utils.findRequiredViewAsType(source, R.id.cb_state, "field 'mStateCB'", CheckBox.class);
  }

  @Override
  public void unbind() {
    FileAdapter.ViewHolder target = this.target;
    // Unbinding works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLableTextView = null;
    target.mIcon = null;
    target.mStateCB = null;
  }
}
