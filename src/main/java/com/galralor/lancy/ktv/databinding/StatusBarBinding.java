/*
 * Binds the views of the status_bar layout to typed fields, so callers can reach the status bar's
 * icons and text views without looking them up by id. Both inflate methods inflate the layout and
 * then hand the root to bind. bind looks up each required child by id in a fixed order and stops
 * at the first one missing. If a view is missing, it resolves that id's resource name and throws,
 * so a layout change that drops or renames a view fails here rather than later.
 */
package com.galralor.lancy.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galralor.lancy.ktv.R;

public final class StatusBarBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the passed view to
   * RelativeLayout, so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivNetWork;

  @NonNull
  public final ImageView ivUsb;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDebugBattery;

  @NonNull
  public final TextView tvFreeTips;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvWeekDay;

  @NonNull
  public final View vVerticalLine;

  private StatusBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBattery,
      @NonNull ImageView ivCard, @NonNull ImageView ivNetWork, @NonNull ImageView ivUsb,
      @NonNull ImageView ivWeather, @NonNull TextView tvDate, @NonNull TextView tvDebugBattery,
      @NonNull TextView tvFreeTips, @NonNull TextView tvMonth, @NonNull TextView tvWeekDay,
      @NonNull View vVerticalLine) {
    this.rootView = rootView;
    this.ivBattery = ivBattery;
    this.ivCard = ivCard;
    this.ivNetWork = ivNetWork;
    this.ivUsb = ivUsb;
    this.ivWeather = ivWeather;
    this.tvDate = tvDate;
    this.tvDebugBattery = tvDebugBattery;
    this.tvFreeTips = tvFreeTips;
    this.tvMonth = tvMonth;
    this.tvWeekDay = tvWeekDay;
    this.vVerticalLine = vVerticalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached, so any layout_* attributes on the layout's
    // root are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach false and the root is added by hand below, so the
    // returned root is the layout's own root and never the parent; passing parent still lets its
    // layout params be generated.
    View root = inflater.inflate(R.layout.status_bar, parent, false);
    // When attachToParent is true, parent must be non-null; the view is added before binding, so a
    // missing child throws only after the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusBarBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after breaking out of the block the error names the first
    // view that was not found.
    int id;
    // Each lookup leaves this labeled block on the first null; reaching the return means all
    // eleven required children were found.
    missingId: {
      id = R.id.iv_battery;
      // Searches the views under rootView for this id; a null result means the inflated layout has
      // no such view.
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_netWork;
      ImageView ivNetWork = ViewBindings.findChildViewById(rootView, id);
      if (ivNetWork == null) {
        break missingId;
      }

      id = R.id.iv_usb;
      ImageView ivUsb = ViewBindings.findChildViewById(rootView, id);
      if (ivUsb == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_debug_battery;
      TextView tvDebugBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugBattery == null) {
        break missingId;
      }

      id = R.id.tv_free_tips;
      TextView tvFreeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTips == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_weekDay;
      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      id = R.id.v_vertical_line;
      View vVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalLine == null) {
        break missingId;
      }

      // The cast relies on the status_bar layout's root being a RelativeLayout.
      return new StatusBarBinding((RelativeLayout) rootView, ivBattery, ivCard, ivNetWork, ivUsb,
          ivWeather, tvDate, tvDebugBattery, tvFreeTips, tvMonth, tvWeekDay, vVerticalLine);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry, so a missing
    // tv_date yields a message ending in ":id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
