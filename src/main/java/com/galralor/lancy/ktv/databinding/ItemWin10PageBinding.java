/*
 * Binds the item_win10_page layout, whose root is a FrameLayout, without looking up any children:
 * bind exposes the root itself both through getRoot and as the field rooter.
 */
package com.galralor.lancy.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galralor.lancy.ktv.R;

public final class ItemWin10PageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same FrameLayout object as rootView, so changes made through rooter or getRoot act on one
   * view.
   */
  @NonNull
  public final FrameLayout rooter;

  private ItemWin10PageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rooter) {
    this.rootView = rootView;
    this.rooter = rooter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWin10PageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWin10PageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_win10_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWin10PageBinding bind(@NonNull View rootView) {
    // A null root fails fast with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    FrameLayout rooter = (FrameLayout) rootView;

    return new ItemWin10PageBinding((FrameLayout) rootView, rooter);
  }
}
