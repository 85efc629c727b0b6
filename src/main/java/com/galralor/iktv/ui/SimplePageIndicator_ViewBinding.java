/*
 * Connects a SimplePageIndicator's view fields and button handlers to views found under a source
 * view, and undoes that in unbind. The constructor looks up each id, failing if a view is missing
 * or of the wrong type, and keeps the two button views so their listeners can be removed later.
 */
package com.galralor.iktv.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class SimplePageIndicator_ViewBinding implements Unbinder {
  private SimplePageIndicator target;

  private View prevPageView;

  private View nextPageView;

  public SimplePageIndicator_ViewBinding(SimplePageIndicator target) {
    this(target, target);
  }

  public SimplePageIndicator_ViewBinding(final SimplePageIndicator target, View source) {
    this.target = target;

    View view;
    target.mCurPageText = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'mCurPageText'", TextView.class);
    target.mTotalPageText = Utils.findRequiredViewAsType(source, R.id.tv_total_page, "field 'mTotalPageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.prev_page, "field 'mPrevPageBtn' and method 'showPrevPage'");
    target.mPrevPageBtn = Utils.castView(view, R.id.prev_page, "field 'mPrevPageBtn'", Button.class);
    prevPageView = view;
    // DebouncingOnClickListener ignores clicks that follow another in quick succession, so a fast
    // double tap moves only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPrevPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_page, "field 'mNextPageBtn' and method 'showNextPage'");
    target.mNextPageBtn = Utils.castView(view, R.id.next_page, "field 'mNextPageBtn'", Button.class);
    nextPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showNextPage();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because the first set target to null; clearing the fields and
    // listeners lets go of the views.
    SimplePageIndicator target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCurPageText = null;
    target.mTotalPageText = null;
    target.mPrevPageBtn = null;
    target.mNextPageBtn = null;

    prevPageView.setOnClickListener(null);
    prevPageView = null;
    nextPageView.setOnClickListener(null);
    nextPageView = null;
  }
}
