/*
 * Binds the dialog_license layout, a LinearLayout root with two buttons, a check box, an image
 * view and two text views, to typed fields. Both inflate methods produce the root and pass it to
 * bind, which finds each child by id and builds the binding only when all six are present.
 */
package com.galralor.lancy.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galralor.lancy.ktv.R;

public final class DialogLicenseBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout; bind casts the given root to that type, so any other
   * root type throws ClassCastException once the lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox cbRemind;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView tvRemind;

  private DialogLicenseBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull CheckBox cbRemind, @NonNull AppCompatImageView icon,
      @NonNull TextView message, @NonNull TextView tvRemind) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.cbRemind = cbRemind;
    this.icon = icon;
    this.message = message;
    this.tvRemind = tvRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here because attachToRoot is false; addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLicenseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in order; a missing one records its id and leaves the block, so only the
    // first absent view is reported.
    missingId: {
      Button btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
      if (btnCancel == null) {
        id = R.id.btn_cancel;
        break missingId;
      }
      Button btnOk = ViewBindings.findChildViewById(rootView, R.id.btn_ok);
      if (btnOk == null) {
        id = R.id.btn_ok;
        break missingId;
      }
      CheckBox cbRemind = ViewBindings.findChildViewById(rootView, R.id.cb_remind);
      if (cbRemind == null) {
        id = R.id.cb_remind;
        break missingId;
      }
      // A view with id icon that is not an AppCompatImageView fails with ClassCastException at
      // this assignment, before the null check.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }
      TextView message = ViewBindings.findChildViewById(rootView, R.id.message);
      if (message == null) {
        id = R.id.message;
        break missingId;
      }
      TextView tvRemind = ViewBindings.findChildViewById(rootView, R.id.tv_remind);
      if (tvRemind == null) {
        id = R.id.tv_remind;
        break missingId;
      }
      return new DialogLicenseBinding((LinearLayout) rootView, btnCancel, btnOk, cbRemind, icon,
          message, tvRemind);
    }
    // Example: with btn_ok absent, btn_cancel is found, id becomes R.id.btn_ok, and the message
    // ends with a name shaped like package:id/btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
