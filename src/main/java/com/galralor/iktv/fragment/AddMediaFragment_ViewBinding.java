/*
 * Connects AddMediaFragment's view fields to the views of its inflated layout and routes two
 * button clicks to the fragment. The constructor looks up each view by id, assigns it to the
 * fragment's field, and keeps the two clickable views so unbind can detach their listeners. unbind
 * then nulls every field, so the fragment must not use those references afterwards.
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

/**
 * Binds AddMediaFragment views and its select-all and unselect-all click handlers; unbind() may be
 * called only once.
 */
public class AddMediaFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is what rejects a second call.
   */
  private AddMediaFragment target;

  private View viewSelectAll;

  private View viewUnselectAll;

  /**
   * source is the root searched by id; every id must exist in it, or the lookup throws with the
   * quoted field text in its message, so layout and fields must stay in step.
   */
  public AddMediaFragment_ViewBinding(final AddMediaFragment target, View source) {
    this.target = target;

    View view;
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
    target.mSingleBtn = Utils.findRequiredViewAsType(source, R.id.single_btn, "field 'mSingleBtn'", Button.class);
    target.mBatchBtn = Utils.findRequiredViewAsType(source, R.id.batch_btn, "field 'mBatchBtn'", Button.class);
    target.mSelectBtn = Utils.findRequiredViewAsType(source, R.id.select_btn, "field 'mSelectBtn'", Button.class);
    target.mAddSongsBtn = Utils.findRequiredViewAsType(source, R.id.add_songs_btn, "field 'mAddSongsBtn'", Button.class);
    target.mAddMusicScoresBtn = Utils.findRequiredViewAsType(source, R.id.add_music_scores_btn, "field 'mAddMusicScoresBtn'", Button.class);
    target.mOperateHeader = Utils.findRequiredViewAsType(source, R.id.operate_header, "field 'mOperateHeader'", ViewGroup.class);
    // The select-all button is both a field and a click target, so it is found once as a plain
    // View, then cast, then given a listener, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.select_all_btn, "field 'mSelectAllBtn' and method 'selectAll'");
    target.mSelectAllBtn = Utils.castView(view, R.id.select_all_btn, "field 'mSelectAllBtn'", Button.class);
    viewSelectAll = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread
    // re-enables clicks after the previous one, so a quick double press runs selectAll once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.unselect_all_btn, "field 'mUnselectAllBtn' and method 'unselectAll'");
    target.mUnselectAllBtn = Utils.castView(view, R.id.unselect_all_btn, "field 'mUnselectAllBtn'", Button.class);
    viewUnselectAll = view;
    // Same pattern for unselect-all: one debounced press calls target.unselectAll() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.unselectAll();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    AddMediaFragment target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the binding already counts as spent if a later line throws.
    this.target = null;

    target.mBackBtn = null;
    target.mSingleBtn = null;
    target.mBatchBtn = null;
    target.mSelectBtn = null;
    target.mAddSongsBtn = null;
    target.mAddMusicScoresBtn = null;
    target.mOperateHeader = null;
    target.mSelectAllBtn = null;
    target.mUnselectAllBtn = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, so the views no
    // longer reach it.
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewUnselectAll.setOnClickListener(null);
    viewUnselectAll = null;
  }
}
