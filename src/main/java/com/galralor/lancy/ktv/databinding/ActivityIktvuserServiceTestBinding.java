/*
 * Gives typed access to the seven buttons of the activity_iktvuser_service_test layout and to its
 * LinearLayout root. The buttons are named after device, user, member level, login, logout and log
 * upload requests. inflate creates the layout and passes it to bind, which looks up each button by
 * id in declaration order and builds the binding only when all seven are found. The first id not
 * found ends the search and is reported by name in a NullPointerException.
 */
package com.galralor.lancy.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galralor.lancy.ktv.R;

public final class ActivityIktvuserServiceTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnActivateDevice;

  @NonNull
  public final Button btnGetDevice;

  @NonNull
  public final Button btnGetMemberLevels;

  @NonNull
  public final Button btnGetUser;

  @NonNull
  public final Button btnLoginByWechat;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnUploadLog;

  private ActivityIktvuserServiceTestBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnActivateDevice, @NonNull Button btnGetDevice,
      @NonNull Button btnGetMemberLevels, @NonNull Button btnGetUser,
      @NonNull Button btnLoginByWechat, @NonNull Button btnLogout, @NonNull Button btnUploadLog) {
    this.rootView = rootView;
    this.btnActivateDevice = btnActivateDevice;
    this.btnGetDevice = btnGetDevice;
    this.btnGetMemberLevels = btnGetMemberLevels;
    this.btnGetUser = btnGetUser;
    this.btnLoginByWechat = btnLoginByWechat;
    this.btnLogout = btnLogout;
    this.btnUploadLog = btnUploadLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIktvuserServiceTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIktvuserServiceTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, then added to parent only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_iktvuser_service_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIktvuserServiceTestBinding bind(@NonNull View rootView) {
    int id;
    // Example: if btn_get_user is missing, the first three lookups succeed and the fourth breaks
    // out with id equal to R.id.btn_get_user. The remaining three buttons are not searched.
    missingId: {
      id = R.id.btn_activate_device;
      Button btnActivateDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateDevice == null) {
        break missingId;
      }

      id = R.id.btn_get_device;
      Button btnGetDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnGetDevice == null) {
        break missingId;
      }

      id = R.id.btn_get_member_levels;
      Button btnGetMemberLevels = ViewBindings.findChildViewById(rootView, id);
      if (btnGetMemberLevels == null) {
        break missingId;
      }

      id = R.id.btn_get_user;
      Button btnGetUser = ViewBindings.findChildViewById(rootView, id);
      if (btnGetUser == null) {
        break missingId;
      }

      id = R.id.btn_login_by_wechat;
      Button btnLoginByWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginByWechat == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_upload_log;
      Button btnUploadLog = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadLog == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ActivityIktvuserServiceTestBinding((LinearLayout) rootView, btnActivateDevice,
          btnGetDevice, btnGetMemberLevels, btnGetUser, btnLoginByWechat, btnLogout, btnUploadLog);
    }
    // This line is reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
