/*
 * Binds the player_panel layout to sixteen typed child views of mixed classes under a
 * RelativeLayout root. inflate builds the tree and calls bind, which looks each child up by id in
 * a fixed order and stops at the first one missing. A successful bind yields an immutable holder
 * whose fields are all non-null; a failed one throws NullPointerException and creates nothing.
 * getRoot hands back the root for placement in a container.
 */
package com.galralor.lancy.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galralor.lancy.ktv.R;

public final class PlayerPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView btnForward;

  @NonNull
  public final ImageView btnRewind;

  @NonNull
  public final LinearLayout itemsContainer;

  @NonNull
  public final ImageView ivPlayMode;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout setupAb;

  @NonNull
  public final LinearLayout setupDsp;

  @NonNull
  public final LinearLayout setupItemsContainer;

  @NonNull
  public final LinearLayout setupMetronome;

  @NonNull
  public final LinearLayout setupPitch;

  @NonNull
  public final LinearLayout setupPlayMode;

  @NonNull
  public final LinearLayout setupSpeed;

  @NonNull
  public final TextView tvCurPosition;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPlayMode;

  /**
   * Private; the only caller is bind, once all sixteen views are found.
   */
  private PlayerPanelBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomBar,
      @NonNull ImageView btnForward, @NonNull ImageView btnRewind,
      @NonNull LinearLayout itemsContainer, @NonNull ImageView ivPlayMode,
      @NonNull SeekBar seekBar, @NonNull LinearLayout setupAb, @NonNull LinearLayout setupDsp,
      @NonNull LinearLayout setupItemsContainer, @NonNull LinearLayout setupMetronome,
      @NonNull LinearLayout setupPitch, @NonNull LinearLayout setupPlayMode,
      @NonNull LinearLayout setupSpeed, @NonNull TextView tvCurPosition,
      @NonNull TextView tvDuration, @NonNull TextView tvPlayMode) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnForward = btnForward;
    this.btnRewind = btnRewind;
    this.itemsContainer = itemsContainer;
    this.ivPlayMode = ivPlayMode;
    this.seekBar = seekBar;
    this.setupAb = setupAb;
    this.setupDsp = setupDsp;
    this.setupItemsContainer = setupItemsContainer;
    this.setupMetronome = setupMetronome;
    this.setupPitch = setupPitch;
    this.setupPlayMode = setupPlayMode;
    this.setupSpeed = setupSpeed;
    this.tvCurPosition = tvCurPosition;
    this.tvDuration = tvDuration;
    this.tvPlayMode = tvPlayMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind runs on this layout's own root; the parent is used only
    // for layout params.
    View root = inflater.inflate(R.layout.player_panel, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerPanelBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the failure path can name the view that returned null.
    int id;
    // Lookups run in a fixed sequence and stop at the first null. For example, if bottom_bar and
    // btn_forward exist but btn_rewind does not, id is left at R.id.btn_rewind and the remaining
    // thirteen ids are never searched.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_forward;
      // findChildViewById is generic, so the local variable's type decides the cast: a view with
      // this id that is not an ImageView would throw ClassCastException here rather than return
      // null.
      ImageView btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btn_rewind;
      ImageView btnRewind = ViewBindings.findChildViewById(rootView, id);
      if (btnRewind == null) {
        break missingId;
      }

      id = R.id.items_container;
      LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.iv_play_mode;
      ImageView ivPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMode == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // Must be a SeekBar for the assignment to succeed; a different widget with this id throws
      // ClassCastException.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The search covers only this layout's own tree, so other layouts that use setup_ab do not
      // interfere.
      id = R.id.setup_ab;
      LinearLayout setupAb = ViewBindings.findChildViewById(rootView, id);
      if (setupAb == null) {
        break missingId;
      }

      id = R.id.setup_dsp;
      LinearLayout setupDsp = ViewBindings.findChildViewById(rootView, id);
      if (setupDsp == null) {
        break missingId;
      }

      id = R.id.setup_items_container;
      LinearLayout setupItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (setupItemsContainer == null) {
        break missingId;
      }

      id = R.id.setup_metronome;
      LinearLayout setupMetronome = ViewBindings.findChildViewById(rootView, id);
      if (setupMetronome == null) {
        break missingId;
      }

      id = R.id.setup_pitch;
      LinearLayout setupPitch = ViewBindings.findChildViewById(rootView, id);
      if (setupPitch == null) {
        break missingId;
      }

      id = R.id.setup_play_mode;
      LinearLayout setupPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (setupPlayMode == null) {
        break missingId;
      }

      id = R.id.setup_speed;
      LinearLayout setupSpeed = ViewBindings.findChildViewById(rootView, id);
      if (setupSpeed == null) {
        break missingId;
      }

      id = R.id.tv_cur_position;
      // The last three lookups expect TextView; a missing one still breaks to the same error path.
      TextView tvCurPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPosition == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_play_mode;
      TextView tvPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayMode == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; all sixteen children are
      // non-null at this point.
      return new PlayerPanelBinding((RelativeLayout) rootView, bottomBar, btnForward, btnRewind,
          itemsContainer, ivPlayMode, seekBar, setupAb, setupDsp, setupItemsContainer,
          setupMetronome, setupPitch, setupPlayMode, setupSpeed, tvCurPosition, tvDuration,
          tvPlayMode);
    }
    // getResourceName gives the package:type/entry name, so the message ends like
    // ":id/tv_duration".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
