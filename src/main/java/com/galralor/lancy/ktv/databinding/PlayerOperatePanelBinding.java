/*
 * Binds the player_operate_panel layout, whose LinearLayout root holds four LinearLayout children.
 * inflate creates the tree, and bind looks the children up in order, returning a binding only when
 * all four are present. If any is absent, bind throws NullPointerException naming the missing id.
 */
package com.galralor.lancy.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galralor.lancy.ktv.R;

public final class PlayerOperatePanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout setupAb;

  @NonNull
  public final LinearLayout setupPitch;

  @NonNull
  public final LinearLayout setupSpeed;

  @NonNull
  public final LinearLayout singleCycle;

  /**
   * Private; bind is the only caller, after all four lookups have returned non-null views.
   */
  private PlayerOperatePanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout setupAb,
      @NonNull LinearLayout setupPitch, @NonNull LinearLayout setupSpeed,
      @NonNull LinearLayout singleCycle) {
    this.rootView = rootView;
    this.setupAb = setupAb;
    this.setupPitch = setupPitch;
    this.setupSpeed = setupSpeed;
    this.singleCycle = singleCycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerOperatePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the panel detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerOperatePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attachToParent governs adding.
    View root = inflater.inflate(R.layout.player_operate_panel, parent, false);
    if (attachToParent) {
      // A null parent here throws, so attachToParent true needs a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerOperatePanelBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the error reports exactly which view failed.
    int id;
    missingId: {
      id = R.id.setup_ab;
      LinearLayout setupAb = ViewBindings.findChildViewById(rootView, id);
      if (setupAb == null) {
        break missingId;
      }

      id = R.id.setup_pitch;
      LinearLayout setupPitch = ViewBindings.findChildViewById(rootView, id);
      if (setupPitch == null) {
        break missingId;
      }

      id = R.id.setup_speed;
      LinearLayout setupSpeed = ViewBindings.findChildViewById(rootView, id);
      if (setupSpeed == null) {
        break missingId;
      }

      id = R.id.single_cycle;
      LinearLayout singleCycle = ViewBindings.findChildViewById(rootView, id);
      if (singleCycle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PlayerOperatePanelBinding((LinearLayout) rootView, setupAb, setupPitch, setupSpeed,
          singleCycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Message is the fixed prefix plus the full resource name, for example ending in
    // ":id/setup_speed".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
