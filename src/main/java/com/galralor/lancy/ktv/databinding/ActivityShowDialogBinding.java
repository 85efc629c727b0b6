/*
 * Wraps the R.layout.activity_show_dialog view tree, whose root is a LinearLayout, and exposes its
 * seven buttons as typed final fields. inflate builds the tree and calls bind, which finds each
 * button beneath the root in declaration order. bind throws a NullPointerException naming the
 * first id it cannot find, so only a complete set of buttons reaches the private constructor.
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

public final class ActivityShowDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShowAdvancedProgressDialog;

  @NonNull
  public final Button btnShowBecomeVipDialog;

  @NonNull
  public final Button btnShowBuySongDialog;

  @NonNull
  public final Button btnShowConfirmDialog;

  @NonNull
  public final Button btnShowDisplayImageDialog;

  @NonNull
  public final Button btnShowMessageDialog;

  @NonNull
  public final Button btnShowOrderDetailsDialog;

  /**
   * Reachable only from bind, after all seven lookups have returned non-null views.
   */
  private ActivityShowDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnShowAdvancedProgressDialog, @NonNull Button btnShowBecomeVipDialog,
      @NonNull Button btnShowBuySongDialog, @NonNull Button btnShowConfirmDialog,
      @NonNull Button btnShowDisplayImageDialog, @NonNull Button btnShowMessageDialog,
      @NonNull Button btnShowOrderDetailsDialog) {
    this.rootView = rootView;
    this.btnShowAdvancedProgressDialog = btnShowAdvancedProgressDialog;
    this.btnShowBecomeVipDialog = btnShowBecomeVipDialog;
    this.btnShowBuySongDialog = btnShowBuySongDialog;
    this.btnShowConfirmDialog = btnShowConfirmDialog;
    this.btnShowDisplayImageDialog = btnShowDisplayImageDialog;
    this.btnShowMessageDialog = btnShowMessageDialog;
    this.btnShowOrderDetailsDialog = btnShowOrderDetailsDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached until the caller adds getRoot
    // somewhere, and its XML layout parameters are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the LinearLayout root itself, which the cast
    // in bind relies on; passing true would return parent instead.
    View root = inflater.inflate(R.layout.activity_show_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Breaking out jumps past the return to the throw, with id naming the button that was not
    // found.
    missingId: {
      id = R.id.btn_show_advanced_progress_dialog;
      // A view with this id that is not a Button fails with ClassCastException at this assignment
      // rather than taking the break.
      Button btnShowAdvancedProgressDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAdvancedProgressDialog == null) {
        break missingId;
      }

      id = R.id.btn_show_become_vip_dialog;
      Button btnShowBecomeVipDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnShowBecomeVipDialog == null) {
        break missingId;
      }

      id = R.id.btn_show_buy_song_dialog;
      Button btnShowBuySongDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnShowBuySongDialog == null) {
        break missingId;
      }

      id = R.id.btn_show_confirm_dialog;
      Button btnShowConfirmDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnShowConfirmDialog == null) {
        break missingId;
      }

      id = R.id.btn_show_display_image_dialog;
      Button btnShowDisplayImageDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDisplayImageDialog == null) {
        break missingId;
      }

      id = R.id.btn_show_message_dialog;
      Button btnShowMessageDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMessageDialog == null) {
        break missingId;
      }

      id = R.id.btn_show_order_details_dialog;
      Button btnShowOrderDetailsDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnShowOrderDetailsDialog == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityShowDialogBinding((LinearLayout) rootView, btnShowAdvancedProgressDialog,
          btnShowBecomeVipDialog, btnShowBuySongDialog, btnShowConfirmDialog,
          btnShowDisplayImageDialog, btnShowMessageDialog, btnShowOrderDetailsDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing button, so it can be matched
    // against the id written in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
