/*
 * Fills the four item fields of PlayerOperatePanel by id from a source view, the constructor that
 * ButterKnife.bind(target, source) calls, and clears them again on unbind.
 */
package com.galralor.lancy.ktv.ui;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.lancy.ktv.R;

public class PlayerOperatePanel_ViewBinding implements Unbinder {
  private PlayerOperatePanel target;

  public PlayerOperatePanel_ViewBinding(PlayerOperatePanel target) {
    // The panel itself serves as the view root to search.
    this(target, target);
  }

  public PlayerOperatePanel_ViewBinding(PlayerOperatePanel target, View source) {
    this.target = target;

    // Throws if an id is missing or its view is not a ViewGroup, naming the field in the message.
    target.mSetupPitchItem = Utils.findRequiredViewAsType(source, R.id.setup_pitch, "field 'mSetupPitchItem'", ViewGroup.class);
    target.mSetupSpeedItem = Utils.findRequiredViewAsType(source, R.id.setup_speed, "field 'mSetupSpeedItem'", ViewGroup.class);
    target.mSetupAbItem = Utils.findRequiredViewAsType(source, R.id.setup_ab, "field 'mSetupAbItem'", ViewGroup.class);
    target.mSingleCycleItem = Utils.findRequiredViewAsType(source, R.id.single_cycle, "field 'mSingleCycleItem'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    PlayerOperatePanel target = this.target;
    // Nulling target first makes a second unbind call throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSetupPitchItem = null;
    target.mSetupSpeedItem = null;
    target.mSetupAbItem = null;
    target.mSingleCycleItem = null;
  }
}
