/*
 * Binds the dialog_scale_setting layout, a LinearLayout root holding text views, switches and seek
 * bars, to typed fields. Its fields are a subset of the gallery setting dialog's, and it follows
 * the same path: inflate creates the root, and bind finds each child by id and calls the private
 * constructor only after all of them are found. The binding only holds references into the view
 * tree.
 */
package com.galralor.lancy.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galralor.lancy.ktv.R;

public final class DialogScaleSettingBinding implements ViewBinding {
  /**
   * Exposed as a LinearLayout by getRoot; bind obtains it by casting the passed view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is assigned once from bind's checked lookups, so none is null on an
   * existing binding.
   */
  @NonNull
  public final TextView itemSpace;

  @NonNull
  public final TextView maxAlphaValue;

  @NonNull
  public final TextView minAlphaValue;

  @NonNull
  public final TextView minScaleValue;

  @NonNull
  public final SwitchCompat sAutoCenter;

  @NonNull
  public final SwitchCompat sChangeOrientation;

  @NonNull
  public final SwitchCompat sInfinite;

  @NonNull
  public final SwitchCompat sReverse;

  @NonNull
  public final SeekBar sbItemSpace;

  @NonNull
  public final SeekBar sbMaxAlpha;

  @NonNull
  public final SeekBar sbMinAlpha;

  @NonNull
  public final SeekBar sbMinScale;

  @NonNull
  public final SeekBar sbSpeed;

  @NonNull
  public final TextView speedValue;

  /**
   * Only bind calls this private constructor, and only after all 14 lookups have returned views.
   */
  private DialogScaleSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView itemSpace,
      @NonNull TextView maxAlphaValue, @NonNull TextView minAlphaValue,
      @NonNull TextView minScaleValue, @NonNull SwitchCompat sAutoCenter,
      @NonNull SwitchCompat sChangeOrientation, @NonNull SwitchCompat sInfinite,
      @NonNull SwitchCompat sReverse, @NonNull SeekBar sbItemSpace, @NonNull SeekBar sbMaxAlpha,
      @NonNull SeekBar sbMinAlpha, @NonNull SeekBar sbMinScale, @NonNull SeekBar sbSpeed,
      @NonNull TextView speedValue) {
    this.rootView = rootView;
    this.itemSpace = itemSpace;
    this.maxAlphaValue = maxAlphaValue;
    this.minAlphaValue = minAlphaValue;
    this.minScaleValue = minScaleValue;
    this.sAutoCenter = sAutoCenter;
    this.sChangeOrientation = sChangeOrientation;
    this.sInfinite = sInfinite;
    this.sReverse = sReverse;
    this.sbItemSpace = sbItemSpace;
    this.sbMaxAlpha = sbMaxAlpha;
    this.sbMinAlpha = sbMinAlpha;
    this.sbMinScale = sbMinScale;
    this.sbSpeed = sbSpeed;
    this.speedValue = speedValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScaleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScaleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false regardless of attachToParent; the parent only helps build layout
    // params, and addView below does the attaching, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_scale_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScaleSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The 14 lookups run top to bottom; the first that returns null saves its id and breaks out,
    // so later ones are skipped and only that id is reported.
    missingId: {
      // findChildViewById looks through rootView's children and their descendants but not rootView
      // itself; it returns null when rootView is not a ViewGroup or the id is absent.
      TextView itemSpace = ViewBindings.findChildViewById(rootView, R.id.item_space);
      if (itemSpace == null) {
        id = R.id.item_space;
        break missingId;
      }
      TextView maxAlphaValue = ViewBindings.findChildViewById(rootView, R.id.max_alpha_value);
      if (maxAlphaValue == null) {
        id = R.id.max_alpha_value;
        break missingId;
      }
      TextView minAlphaValue = ViewBindings.findChildViewById(rootView, R.id.min_alpha_value);
      if (minAlphaValue == null) {
        id = R.id.min_alpha_value;
        break missingId;
      }
      TextView minScaleValue = ViewBindings.findChildViewById(rootView, R.id.min_scale_value);
      if (minScaleValue == null) {
        id = R.id.min_scale_value;
        break missingId;
      }
      SwitchCompat sAutoCenter = ViewBindings.findChildViewById(rootView, R.id.s_auto_center);
      if (sAutoCenter == null) {
        id = R.id.s_auto_center;
        break missingId;
      }
      SwitchCompat sChangeOrientation = ViewBindings.findChildViewById(rootView, R.id.s_change_orientation);
      if (sChangeOrientation == null) {
        id = R.id.s_change_orientation;
        break missingId;
      }
      SwitchCompat sInfinite = ViewBindings.findChildViewById(rootView, R.id.s_infinite);
      if (sInfinite == null) {
        id = R.id.s_infinite;
        break missingId;
      }
      SwitchCompat sReverse = ViewBindings.findChildViewById(rootView, R.id.s_reverse);
      if (sReverse == null) {
        id = R.id.s_reverse;
        break missingId;
      }
      // If the view under this id is not a SeekBar, the assignment throws ClassCastException
      // before the null check runs.
      SeekBar sbItemSpace = ViewBindings.findChildViewById(rootView, R.id.sb_item_space);
      if (sbItemSpace == null) {
        id = R.id.sb_item_space;
        break missingId;
      }
      SeekBar sbMaxAlpha = ViewBindings.findChildViewById(rootView, R.id.sb_max_alpha);
      if (sbMaxAlpha == null) {
        id = R.id.sb_max_alpha;
        break missingId;
      }
      SeekBar sbMinAlpha = ViewBindings.findChildViewById(rootView, R.id.sb_min_alpha);
      if (sbMinAlpha == null) {
        id = R.id.sb_min_alpha;
        break missingId;
      }
      SeekBar sbMinScale = ViewBindings.findChildViewById(rootView, R.id.sb_min_scale);
      if (sbMinScale == null) {
        id = R.id.sb_min_scale;
        break missingId;
      }
      SeekBar sbSpeed = ViewBindings.findChildViewById(rootView, R.id.sb_speed);
      if (sbSpeed == null) {
        id = R.id.sb_speed;
        break missingId;
      }
      TextView speedValue = ViewBindings.findChildViewById(rootView, R.id.speed_value);
      if (speedValue == null) {
        id = R.id.speed_value;
        break missingId;
      }
      // A rootView that is not a LinearLayout fails here with ClassCastException even though every
      // lookup succeeded.
      return new DialogScaleSettingBinding((LinearLayout) rootView, itemSpace, maxAlphaValue,
          minAlphaValue, minScaleValue, sAutoCenter, sChangeOrientation, sInfinite, sReverse,
          sbItemSpace, sbMaxAlpha, sbMinAlpha, sbMinScale, sbSpeed, speedValue);
    }
    // Example: if s_infinite is missing, the six lookups before it pass, id holds R.id.s_infinite,
    // and the exception text ends with a name like package:id/s_infinite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
