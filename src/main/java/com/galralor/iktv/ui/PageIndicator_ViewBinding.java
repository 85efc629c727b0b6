/*
 * Connects PageIndicator to its layout: it sets the number container field and attaches click
 * listeners to prev_page and next_page that call showPrevPage and showNextPage. Both clickable
 * views are kept in fields so unbind can detach their listeners. Each required lookup fails if its
 * id is absent. unbind may run only once, because it clears target.
 */
package com.galralor.iktv.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class PageIndicator_ViewBinding implements Unbinder {
  private PageIndicator target;

  /**
   * Kept only so unbind can remove the prev_page listener; the field after it does the same for
   * next_page.
   */
  private View view7f080123;

  private View view7f0800fe;

  public PageIndicator_ViewBinding(PageIndicator target) {
    this(target, target);
  }

  public PageIndicator_ViewBinding(final PageIndicator target, View source) {
    this.target = target;

    View view;
    target.mNumberButtonContainer = Utils.findRequiredViewAsType(source, R.id.number_container, "field 'mNumberButtonContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.prev_page, "method 'showPrevPage'");
    view7f080123 = view;
    // The debouncing listener from ButterKnife drops repeat clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPrevPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_page, "method 'showNextPage'");
    view7f0800fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNextPage();
      }
    });
  }

  @Override
  public void unbind() {
    PageIndicator target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberButtonContainer = null;

    // Removing the listeners drops their references back to target.
    view7f080123.setOnClickListener(null);
    view7f080123 = null;
    view7f0800fe.setOnClickListener(null);
    view7f0800fe = null;
  }
}
