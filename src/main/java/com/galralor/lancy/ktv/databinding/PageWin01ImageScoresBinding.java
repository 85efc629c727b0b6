/*
 * Binds a layout whose RelativeLayout root holds thirteen FrameLayout slots, item_01 to item_13.
 * inflate builds the tree and passes its root to bind. bind checks each slot in turn and builds
 * the binding only once every one is present; otherwise it throws with the name of the first
 * missing id. The root appears both as the private rootView behind getRoot() and as the public
 * pageWin01 field, which are one and the same object.
 */
package com.galralor.lancy.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galralor.lancy.ktv.R;

public final class PageWin01ImageScoresBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout item01;

  @NonNull
  public final FrameLayout item02;

  @NonNull
  public final FrameLayout item03;

  @NonNull
  public final FrameLayout item04;

  @NonNull
  public final FrameLayout item05;

  @NonNull
  public final FrameLayout item06;

  @NonNull
  public final FrameLayout item07;

  @NonNull
  public final FrameLayout item08;

  @NonNull
  public final FrameLayout item09;

  @NonNull
  public final FrameLayout item10;

  @NonNull
  public final FrameLayout item11;

  @NonNull
  public final FrameLayout item12;

  @NonNull
  public final FrameLayout item13;

  /**
   * This field refers to the root view itself, so it is identical to getRoot().
   */
  @NonNull
  public final RelativeLayout pageWin01;

  private PageWin01ImageScoresBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout item01, @NonNull FrameLayout item02, @NonNull FrameLayout item03,
      @NonNull FrameLayout item04, @NonNull FrameLayout item05, @NonNull FrameLayout item06,
      @NonNull FrameLayout item07, @NonNull FrameLayout item08, @NonNull FrameLayout item09,
      @NonNull FrameLayout item10, @NonNull FrameLayout item11, @NonNull FrameLayout item12,
      @NonNull FrameLayout item13, @NonNull RelativeLayout pageWin01) {
    this.rootView = rootView;
    this.item01 = item01;
    this.item02 = item02;
    this.item03 = item03;
    this.item04 = item04;
    this.item05 = item05;
    this.item06 = item06;
    this.item07 = item07;
    this.item08 = item08;
    this.item09 = item09;
    this.item10 = item10;
    this.item11 = item11;
    this.item12 = item12;
    this.item13 = item13;
    this.pageWin01 = pageWin01;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageWin01ImageScoresBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives the inflater no parent, so the new tree is detached and the root's
    // layout attributes are not applied as layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageWin01ImageScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, though the parent still shapes the layout
    // parameters. When attachToParent is true, the following addView requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.page_win01_image_scores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageWin01ImageScoresBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is overwritten just before each search, so at a break it holds the id that failed. For
    // example, if item_01 to item_11 are found and item_12 is missing, the break leaves id as
    // R.id.item_12 and item_13 is never searched.
    missingId: {
      id = R.id.item_01;
      // The lookup's result is cast to FrameLayout as it is assigned. If a view with this id has
      // another type, ClassCastException is thrown before the null check.
      FrameLayout item01 = ViewBindings.findChildViewById(rootView, id);
      if (item01 == null) {
        break missingId;
      }

      id = R.id.item_02;
      FrameLayout item02 = ViewBindings.findChildViewById(rootView, id);
      if (item02 == null) {
        break missingId;
      }

      id = R.id.item_03;
      FrameLayout item03 = ViewBindings.findChildViewById(rootView, id);
      if (item03 == null) {
        break missingId;
      }

      id = R.id.item_04;
      FrameLayout item04 = ViewBindings.findChildViewById(rootView, id);
      if (item04 == null) {
        break missingId;
      }

      id = R.id.item_05;
      FrameLayout item05 = ViewBindings.findChildViewById(rootView, id);
      if (item05 == null) {
        break missingId;
      }

      id = R.id.item_06;
      FrameLayout item06 = ViewBindings.findChildViewById(rootView, id);
      if (item06 == null) {
        break missingId;
      }

      id = R.id.item_07;
      FrameLayout item07 = ViewBindings.findChildViewById(rootView, id);
      if (item07 == null) {
        break missingId;
      }

      id = R.id.item_08;
      FrameLayout item08 = ViewBindings.findChildViewById(rootView, id);
      if (item08 == null) {
        break missingId;
      }

      id = R.id.item_09;
      FrameLayout item09 = ViewBindings.findChildViewById(rootView, id);
      if (item09 == null) {
        break missingId;
      }

      id = R.id.item_10;
      FrameLayout item10 = ViewBindings.findChildViewById(rootView, id);
      if (item10 == null) {
        break missingId;
      }

      id = R.id.item_11;
      FrameLayout item11 = ViewBindings.findChildViewById(rootView, id);
      if (item11 == null) {
        break missingId;
      }

      id = R.id.item_12;
      FrameLayout item12 = ViewBindings.findChildViewById(rootView, id);
      if (item12 == null) {
        break missingId;
      }

      id = R.id.item_13;
      FrameLayout item13 = ViewBindings.findChildViewById(rootView, id);
      if (item13 == null) {
        break missingId;
      }

      // This cast runs only after all thirteen slots are found. A root that is not a
      // RelativeLayout throws ClassCastException here rather than the missing-view error.
      RelativeLayout pageWin01 = (RelativeLayout) rootView;

      return new PageWin01ImageScoresBinding((RelativeLayout) rootView, item01, item02, item03,
          item04, item05, item06, item07, item08, item09, item10, item11, item12, item13,
          pageWin01);
    }
    // The full package:type/entry resource name makes the message readable instead of a bare
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
