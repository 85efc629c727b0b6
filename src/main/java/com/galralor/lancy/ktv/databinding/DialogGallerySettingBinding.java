/*
 * Binds the dialog_gallery_setting layout, a ScrollView root holding text views, switches and seek
 * bars, to typed fields. Callers use one of the inflate methods or bind, and both inflate methods
 * end in bind. bind looks up every child by id, fails on the first one that is missing, and only
 * then calls the private constructor. The resulting object just holds references to views inside
 * the tree and keeps no other state.
 */
package com.galralor.lancy.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galralor.lancy.ktv.R;

public final class DialogGallerySettingBinding implements ViewBinding {
  /**
   * Typed as ScrollView so getRoot can return the concrete root type; bind supplies it through a
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is set once by the constructor with a view that bind has already checked for
   * null, so none is null on a built binding.
   */
  @NonNull
  public final TextView angleValue;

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
  public final SwitchCompat sCenterInFront;

  @NonNull
  public final SwitchCompat sChangeOrientation;

  @NonNull
  public final SwitchCompat sFlip;

  @NonNull
  public final SwitchCompat sInfinite;

  @NonNull
  public final SwitchCompat sReverse;

  @NonNull
  public final SwitchCompat sRotateFromEdge;

  @NonNull
  public final SeekBar sbInterval;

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
   * Private, so bind is the only way to build an instance, and every argument has passed its
   * lookup.
   */
  private DialogGallerySettingBinding(@NonNull ScrollView rootView, @NonNull TextView angleValue,
      @NonNull TextView itemSpace, @NonNull TextView maxAlphaValue,
      @NonNull TextView minAlphaValue, @NonNull TextView minScaleValue,
      @NonNull SwitchCompat sAutoCenter, @NonNull SwitchCompat sCenterInFront,
      @NonNull SwitchCompat sChangeOrientation, @NonNull SwitchCompat sFlip,
      @NonNull SwitchCompat sInfinite, @NonNull SwitchCompat sReverse,
      @NonNull SwitchCompat sRotateFromEdge, @NonNull SeekBar sbInterval,
      @NonNull SeekBar sbItemSpace, @NonNull SeekBar sbMaxAlpha, @NonNull SeekBar sbMinAlpha,
      @NonNull SeekBar sbMinScale, @NonNull SeekBar sbSpeed, @NonNull TextView speedValue) {
    this.rootView = rootView;
    this.angleValue = angleValue;
    this.itemSpace = itemSpace;
    this.maxAlphaValue = maxAlphaValue;
    this.minAlphaValue = minAlphaValue;
    this.minScaleValue = minScaleValue;
    this.sAutoCenter = sAutoCenter;
    this.sCenterInFront = sCenterInFront;
    this.sChangeOrientation = sChangeOrientation;
    this.sFlip = sFlip;
    this.sInfinite = sInfinite;
    this.sReverse = sReverse;
    this.sRotateFromEdge = sRotateFromEdge;
    this.sbInterval = sbInterval;
    this.sbItemSpace = sbItemSpace;
    this.sbMaxAlpha = sbMaxAlpha;
    this.sbMinAlpha = sbMinAlpha;
    this.sbMinScale = sbMinScale;
    this.sbSpeed = sbSpeed;
    this.speedValue = speedValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGallerySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGallerySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so the parent only helps
    // build layout params; attaching happens at addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_gallery_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ScrollView root; a root of another type throws
   * ClassCastException at the cast in the return if the lookups succeed.
   */
  @NonNull
  public static DialogGallerySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Runs 19 lookups in a fixed order; the first null stores its id and breaks out of the labeled
    // block, skipping the remaining lookups and the return.
    missingId: {
      // findChildViewById searches only rootView's children and their descendants, not rootView
      // itself, and gives null if rootView is not a ViewGroup or no view has the id.
      TextView angleValue = ViewBindings.findChildViewById(rootView, R.id.angle_value);
      if (angleValue == null) {
        id = R.id.angle_value;
        break missingId;
      }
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
      // A view found under this id that is not a SwitchCompat makes the assignment throw
      // ClassCastException instead of reaching the null check.
      SwitchCompat sAutoCenter = ViewBindings.findChildViewById(rootView, R.id.s_auto_center);
      if (sAutoCenter == null) {
        id = R.id.s_auto_center;
        break missingId;
      }
      SwitchCompat sCenterInFront = ViewBindings.findChildViewById(rootView, R.id.s_center_in_front);
      if (sCenterInFront == null) {
        id = R.id.s_center_in_front;
        break missingId;
      }
      SwitchCompat sChangeOrientation = ViewBindings.findChildViewById(rootView, R.id.s_change_orientation);
      if (sChangeOrientation == null) {
        id = R.id.s_change_orientation;
        break missingId;
      }
      SwitchCompat sFlip = ViewBindings.findChildViewById(rootView, R.id.s_flip);
      if (sFlip == null) {
        id = R.id.s_flip;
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
      SwitchCompat sRotateFromEdge = ViewBindings.findChildViewById(rootView, R.id.s_rotate_from_edge);
      if (sRotateFromEdge == null) {
        id = R.id.s_rotate_from_edge;
        break missingId;
      }
      SeekBar sbInterval = ViewBindings.findChildViewById(rootView, R.id.sb_interval);
      if (sbInterval == null) {
        id = R.id.sb_interval;
        break missingId;
      }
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
      // Reached only when all 19 views were found, so every constructor argument is non-null.
      return new DialogGallerySettingBinding((ScrollView) rootView, angleValue, itemSpace,
          maxAlphaValue, minAlphaValue, minScaleValue, sAutoCenter, sCenterInFront,
          sChangeOrientation, sFlip, sInfinite, sReverse, sRotateFromEdge, sbInterval, sbItemSpace,
          sbMaxAlpha, sbMinAlpha, sbMinScale, sbSpeed, speedValue);
    }
    // For example, if only sb_speed is missing, the 17 earlier lookups pass, id holds
    // R.id.sb_speed, and getResourceName gives a name of the form package:id/sb_speed; if several
    // are missing, only the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries that name after the fixed prefix, and no partial
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
