/*
 * Binds the page_win01_songs layout to typed view references. inflate builds the view tree and
 * passes it to bind, which looks up ten FrameLayout children and stores them with the
 * RelativeLayout root in an immutable instance. bind either returns a fully populated binding or
 * throws, so every public field is non-null once an instance exists. The root is held twice: as
 * the private rootView that getRoot returns and as the public pageWin01.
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

public final class PageWin01SongsBinding implements ViewBinding {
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

  /**
   * Same RelativeLayout object as rootView, because bind assigns both from the one root view.
   */
  @NonNull
  public final RelativeLayout pageWin01;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private PageWin01SongsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout item01,
      @NonNull FrameLayout item02, @NonNull FrameLayout item03, @NonNull FrameLayout item04,
      @NonNull FrameLayout item05, @NonNull FrameLayout item06, @NonNull FrameLayout item07,
      @NonNull FrameLayout item08, @NonNull FrameLayout item09, @NonNull FrameLayout item10,
      @NonNull RelativeLayout pageWin01) {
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
    this.pageWin01 = pageWin01;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageWin01SongsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-derived layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageWin01SongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params matching the
    // parent's type without adding the view yet; attaching happens separately below.
    View root = inflater.inflate(R.layout.page_win01_songs, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageWin01SongsBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was missing.
    int id;
    // Each lookup leaves this block on the first null. For example, if item_01 and item_02 exist
    // but item_03 does not, id stays at R.id.item_03 and item_04 through item_10 are never
    // searched.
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

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout pageWin01 = (RelativeLayout) rootView;

      return new PageWin01SongsBinding((RelativeLayout) rootView, item01, item02, item03, item04,
          item05, item06, item07, item08, item09, item10, pageWin01);
    }
    // getResourceName returns the package:type/entry form, so the message ends like ":id/item_03".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
