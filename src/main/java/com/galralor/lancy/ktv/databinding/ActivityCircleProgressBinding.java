/*
 * Gives typed access to the five CircleProgressBar views of the activity_circle_progress layout
 * and to its LinearLayout root. inflate creates the layout and hands it to bind, which looks up
 * each required child by id in a fixed order and builds the binding only when all five are found.
 * If a lookup fails, bind throws a NullPointerException naming the resource of the first missing
 * id. A layout edit that drops or renames one of these views therefore fails at bind time, not
 * later at first use.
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

import com.galralor.commons.view.CircleProgressBar;
import com.galralor.lancy.ktv.R;

public final class ActivityCircleProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleProgressBar pb01;

  @NonNull
  public final CircleProgressBar pb02;

  @NonNull
  public final CircleProgressBar pb03;

  @NonNull
  public final CircleProgressBar pb04;

  @NonNull
  public final CircleProgressBar pb05;

  private ActivityCircleProgressBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressBar pb01, @NonNull CircleProgressBar pb02,
      @NonNull CircleProgressBar pb03, @NonNull CircleProgressBar pb04,
      @NonNull CircleProgressBar pb05) {
    this.rootView = rootView;
    this.pb01 = pb01;
    this.pb02 = pb02;
    this.pb03 = pb03;
    this.pb04 = pb04;
    this.pb05 = pb05;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root afterwards, so the parent still
    // supplies layout params during inflation while attaching is done only on request.
    View root = inflater.inflate(R.layout.activity_circle_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleProgressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path, with id still
    // holding the id that failed. Reaching the return means all five views were found.
    missingId: {
      id = R.id.pb_01;
      CircleProgressBar pb01 = ViewBindings.findChildViewById(rootView, id);
      if (pb01 == null) {
        break missingId;
      }

      id = R.id.pb_02;
      CircleProgressBar pb02 = ViewBindings.findChildViewById(rootView, id);
      if (pb02 == null) {
        break missingId;
      }

      id = R.id.pb_03;
      CircleProgressBar pb03 = ViewBindings.findChildViewById(rootView, id);
      if (pb03 == null) {
        break missingId;
      }

      id = R.id.pb_04;
      CircleProgressBar pb04 = ViewBindings.findChildViewById(rootView, id);
      if (pb04 == null) {
        break missingId;
      }

      id = R.id.pb_05;
      CircleProgressBar pb05 = ViewBindings.findChildViewById(rootView, id);
      if (pb05 == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout, and a different root type throws
      // ClassCastException.
      return new ActivityCircleProgressBinding((LinearLayout) rootView, pb01, pb02, pb03, pb04,
          pb05);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
