/*
 * Gives typed access to the exit button and message text of the activity_device_freeze layout and
 * to its RelativeLayout root. inflate creates the layout and passes it to bind, which finds
 * btn_exit_app and then tv_msg and returns the binding only if both exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id not found, so a broken layout
 * fails as soon as it is bound.
 */
package com.galralor.lancy.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galralor.lancy.ktv.R;

public final class ActivityDeviceFreezeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnExitApp;

  @NonNull
  public final TextView tvMsg;

  private ActivityDeviceFreezeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnExitApp, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnExitApp = btnExitApp;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceFreezeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceFreezeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_freeze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceFreezeBinding bind(@NonNull View rootView) {
    int id;
    // Example: if btn_exit_app is present but tv_msg is missing, the break leaves id at
    // R.id.tv_msg, and the exception names that view.
    missingId: {
      id = R.id.btn_exit_app;
      Button btnExitApp = ViewBindings.findChildViewById(rootView, id);
      if (btnExitApp == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout for this cast to succeed.
      return new ActivityDeviceFreezeBinding((RelativeLayout) rootView, btnExitApp, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
