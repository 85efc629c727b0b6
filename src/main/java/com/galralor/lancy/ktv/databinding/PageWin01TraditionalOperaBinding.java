/*
 * Binds the page_win01_traditional_opera layout to typed view references. Either inflate overload
 * builds the tree, then bind checks for thirteen FrameLayout children in a fixed order and stores
 * them with the RelativeLayout root. A binding exists only if every lookup succeeded; otherwise
 * bind throws and no instance is created. The root appears both as the private rootView behind
 * getRoot and as the public pageWin01, which are one and the same object.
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

public final class PageWin01TraditionalOperaBinding implements ViewBinding {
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
   * Not looked up by id: bind sets it to the cast root view, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout pageWin01;

  /**
   * Reachable only through bind, which guarantees each argument is non-null before calling it.
   */
  private PageWin01TraditionalOperaBinding(@NonNull RelativeLayout rootView,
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
  public static PageWin01TraditionalOperaBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, no attaching, and default layout params on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageWin01TraditionalOperaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and the
    // attachToParent flag alone decides whether the view is added.
    View root = inflater.inflate(R.layout.page_win01_traditional_opera, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it unguarded.
      parent.addView(root);
    }
    // Binding happens after any attaching, so a missing child throws even though the view is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static PageWin01TraditionalOperaBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it holds the id that returned null.
    int id;
    // The labeled block provides a single failure exit: any break skips the constructor call and
    // falls through to the throw below.
    missingId: {
      id = R.id.item_01;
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

      // Last of the thirteen checks; reaching the code after it means item_01 through item_13 were
      // all found.
      id = R.id.item_13;
      FrameLayout item13 = ViewBindings.findChildViewById(rootView, id);
      if (item13 == null) {
        break missingId;
      }

      // The cast succeeds only if the inflated root is a RelativeLayout, otherwise it throws
      // ClassCastException.
      RelativeLayout pageWin01 = (RelativeLayout) rootView;

      return new PageWin01TraditionalOperaBinding((RelativeLayout) rootView, item01, item02, item03,
          item04, item05, item06, item07, item08, item09, item10, item11, item12, item13,
          pageWin01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of both inflate overloads without any throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
