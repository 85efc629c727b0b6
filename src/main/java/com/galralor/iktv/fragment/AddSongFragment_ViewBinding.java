/*
 * Wires AddSongFragment's views to its fields and click handlers, and undoes that wiring on
 * unbind. The constructor looks up each view by resource id under the given root view and fails at
 * once if a view is missing or has the wrong type. It also attaches debouncing click listeners
 * that call the fragment's selectAll and unselectAll. References to those two buttons are kept so
 * that unbind can detach their listeners, and unbind may run only once.
 */
package com.galralor.iktv.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.commons.widget.recycler.CustomRecyclerView;
import com.galralor.iktv.R;

public class AddSongFragment_ViewBinding implements Unbinder {
  private AddSongFragment target;

  private View viewUnselectAll;

  private View viewSelectAll;

  public AddSongFragment_ViewBinding(final AddSongFragment target, View source) {
    this.target = target;

    // A single local is reused for each view that also needs a click listener; its value is stored
    // before it is overwritten.
    View view;
    target.mSingleBtn = Utils.findRequiredViewAsType(source, R.id.btn_single, "field 'mSingleBtn'", Button.class);
    target.mBatchBtn = Utils.findRequiredViewAsType(source, R.id.btn_batch, "field 'mBatchBtn'", Button.class);
    target.mOperateHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mOperateHeader'", ViewGroup.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackBtn'", ImageView.class);
    target.mSelectBtn = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'mSelectBtn'", Button.class);
    // This button uses an untyped lookup and then a cast, because the raw view is also needed for
    // the listener. The description names both the field and the method, so it can appear in the
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_select_all, "field 'mSelectAllBtn' and method 'selectAll'");
    target.mSelectAllBtn = Utils.castView(view, R.id.btn_select_all, "field 'mSelectAllBtn'", Button.class);
    viewSelectAll = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap does not run selectAll twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unselect_all, "field 'mUnselectAllBtn' and method 'unselectAll'");
    target.mUnselectAllBtn = Utils.castView(view, R.id.btn_unselect_all, "field 'mUnselectAllBtn'", Button.class);
    viewUnselectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.unselectAll();
      }
    });
    target.mAddBtn = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'mAddBtn'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    AddSongFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSingleBtn = null;
    target.mBatchBtn = null;
    target.mOperateHeader = null;
    target.mBackBtn = null;
    target.mSelectBtn = null;
    target.mSelectAllBtn = null;
    target.mUnselectAllBtn = null;
    target.mAddBtn = null;
    target.mRecyclerView = null;

    // Removing the listeners drops their captured reference to the fragment, so these views no
    // longer keep it reachable.
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewUnselectAll.setOnClickListener(null);
    viewUnselectAll = null;
  }
}
