/*
 * Binds R.layout.activity_test, a LinearLayout root, to eight typed final Button fields. inflate
 * creates the tree and calls bind, which looks up each button beneath the root in declaration
 * order. The binding is built only when all eight are found; otherwise bind throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetAesD1;

  @NonNull
  public final Button btnGetAesD2;

  @NonNull
  public final Button btnGetAesD3;

  @NonNull
  public final Button btnGetAesD4;

  @NonNull
  public final Button btnGetAesD5;

  @NonNull
  public final Button btnGetAesD6;

  @NonNull
  public final Button btnQueryUser;

  @NonNull
  public final Button btnUserInfo;

  /**
   * Only bind calls this, so every field it sets has already passed a null check.
   */
  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnGetAesD1,
      @NonNull Button btnGetAesD2, @NonNull Button btnGetAesD3, @NonNull Button btnGetAesD4,
      @NonNull Button btnGetAesD5, @NonNull Button btnGetAesD6, @NonNull Button btnQueryUser,
      @NonNull Button btnUserInfo) {
    this.rootView = rootView;
    this.btnGetAesD1 = btnGetAesD1;
    this.btnGetAesD2 = btnGetAesD2;
    this.btnGetAesD3 = btnGetAesD3;
    this.btnGetAesD4 = btnGetAesD4;
    this.btnGetAesD5 = btnGetAesD5;
    this.btnGetAesD6 = btnGetAesD6;
    this.btnQueryUser = btnQueryUser;
    this.btnUserInfo = btnUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and without layout parameters
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the LinearLayout root that bind casts. Attaching, when
    // requested, happens in the next step instead.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Breaking out skips the return and reaches the throw with id still holding the failed lookup.
    // For example, if btn_get_aes_d3 is absent, the later buttons are never looked up.
    missingId: {
      id = R.id.btn_get_aes_d1;
      // A view found under this id that is not a Button fails with ClassCastException at this
      // assignment rather than with the missing-view error.
      Button btnGetAesD1 = ViewBindings.findChildViewById(rootView, id);
      if (btnGetAesD1 == null) {
        break missingId;
      }

      id = R.id.btn_get_aes_d2;
      Button btnGetAesD2 = ViewBindings.findChildViewById(rootView, id);
      if (btnGetAesD2 == null) {
        break missingId;
      }

      id = R.id.btn_get_aes_d3;
      Button btnGetAesD3 = ViewBindings.findChildViewById(rootView, id);
      if (btnGetAesD3 == null) {
        break missingId;
      }

      id = R.id.btn_get_aes_d4;
      Button btnGetAesD4 = ViewBindings.findChildViewById(rootView, id);
      if (btnGetAesD4 == null) {
        break missingId;
      }

      id = R.id.btn_get_aes_d5;
      Button btnGetAesD5 = ViewBindings.findChildViewById(rootView, id);
      if (btnGetAesD5 == null) {
        break missingId;
      }

      id = R.id.btn_get_aes_d6;
      Button btnGetAesD6 = ViewBindings.findChildViewById(rootView, id);
      if (btnGetAesD6 == null) {
        break missingId;
      }

      id = R.id.btn_query_user;
      Button btnQueryUser = ViewBindings.findChildViewById(rootView, id);
      if (btnQueryUser == null) {
        break missingId;
      }

      id = R.id.btn_user_info;
      Button btnUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnUserInfo == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityTestBinding((LinearLayout) rootView, btnGetAesD1, btnGetAesD2, btnGetAesD3,
          btnGetAesD4, btnGetAesD5, btnGetAesD6, btnQueryUser, btnUserInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
