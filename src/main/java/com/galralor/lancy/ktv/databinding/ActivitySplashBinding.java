/*
 * Binds the R.layout.activity_splash tree, rooted at a ConstraintLayout, to typed final fields:
 * buttons, an image, text, two plain View fields and a Lottie animation view. inflate creates the
 * tree and calls bind. bind looks up eight ids below the root, uses the root itself for
 * rootContainer, and throws a NullPointerException naming the first id it cannot find.
 */
package com.galralor.lancy.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galralor.lancy.ktv.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button clearData;

  @NonNull
  public final View cutLine;

  @NonNull
  public final Button deviceInfo;

  @NonNull
  public final View guideLine;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LottieAnimationView lottieAnimView;

  @NonNull
  public final FrameLayout lottieContainer;

  /**
   * The same object that getRoot returns: bind fills it from the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView tvTips;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull Button clearData,
      @NonNull View cutLine, @NonNull Button deviceInfo, @NonNull View guideLine,
      @NonNull ImageView ivBg, @NonNull LottieAnimationView lottieAnimView,
      @NonNull FrameLayout lottieContainer, @NonNull ConstraintLayout rootContainer,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clearData = clearData;
    this.cutLine = cutLine;
    this.deviceInfo = deviceInfo;
    this.guideLine = guideLine;
    this.ivBg = ivBg;
    this.lottieAnimView = lottieAnimView;
    this.lottieContainer = lottieContainer;
    this.rootContainer = rootContainer;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root comes back detached, and its own XML layout parameters
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the ConstraintLayout root that bind casts.
    // Adding to parent, when asked, is done by addView below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break exits here to the throw with id left at the failed lookup. The order of the checks
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.clear_data;
      Button clearData = ViewBindings.findChildViewById(rootView, id);
      if (clearData == null) {
        break missingId;
      }

      id = R.id.cut_line;
      View cutLine = ViewBindings.findChildViewById(rootView, id);
      if (cutLine == null) {
        break missingId;
      }

      id = R.id.device_info;
      Button deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.guide_line;
      View guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.lottie_anim_view;
      // LottieAnimationView comes from the Lottie library. As with the other lookups, a view of a
      // different class under this id raises ClassCastException at this assignment.
      LottieAnimationView lottieAnimView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimView == null) {
        break missingId;
      }

      id = R.id.lottie_container;
      FrameLayout lottieContainer = ViewBindings.findChildViewById(rootView, id);
      if (lottieContainer == null) {
        break missingId;
      }

      // Taken from rootView because the child lookup does not match the root itself. id keeps its
      // previous value here, and a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, clearData, cutLine, deviceInfo,
          guideLine, ivBg, lottieAnimView, lottieContainer, rootContainer, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
