/*
 * Connects a ShortCutFragment to its layout. The constructor fills the fragment's header, tab,
 * container and download-button fields from required views. It also makes the close image both a
 * field and a debounced trigger for closePage. unbind may run only once: it nulls those fields and
 * detaches the close listener.
 */
package com.galralor.iktv.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galralor.iktv.R;

public class ShortCutFragment_ViewBinding implements Unbinder {
  private ShortCutFragment target;

  /**
   * Kept apart from mCloseIV so unbind can still detach the listener after that field is cleared.
   */
  private View closeView;

  public ShortCutFragment_ViewBinding(final ShortCutFragment target, View source) {
    this.target = target;

    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", ViewGroup.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.shortcut_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mLeftContainer = Utils.findRequiredViewAsType(source, R.id.left_container, "field 'mLeftContainer'", ViewGroup.class);
    target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'mContentContainer'", ViewGroup.class);
    target.mDownloadSongOperatePanel = Utils.findRequiredViewAsType(source, R.id.download_song_operate_panel, "field 'mDownloadSongOperatePanel'", ViewGroup.class);
    target.mStartAllDownloadMediaBtn = Utils.findRequiredViewAsType(source, R.id.btn_start_all_download_songs, "field 'mStartAllDownloadMediaBtn'", Button.class);
    target.mStopAllDownloadMediaBtn = Utils.findRequiredViewAsType(source, R.id.btn_stop_all_download_songs, "field 'mStopAllDownloadMediaBtn'", Button.class);
    target.mRemoveAllDownloadMediaBtn = Utils.findRequiredViewAsType(source, R.id.btn_remove_all_download_songs, "field 'mRemoveAllDownloadMediaBtn'", Button.class);
    // One lookup serves both the field and the click handler, so the quoted text names both.
    // castView then checks that the view is an ImageView.
    View view = Utils.findRequiredView(source, R.id.iv_close, "field 'mCloseIV' and method 'closePage'");
    target.mCloseIV = Utils.castView(view, R.id.iv_close, "field 'mCloseIV'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closePage();
      }
    });
  }

  @Override
  public void unbind() {
    ShortCutFragment target = this.target;
    // A second call fails, so a cleared binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mTabLayout = null;
    target.mLeftContainer = null;
    target.mContentContainer = null;
    target.mDownloadSongOperatePanel = null;
    target.mStartAllDownloadMediaBtn = null;
    target.mStopAllDownloadMediaBtn = null;
    target.mRemoveAllDownloadMediaBtn = null;
    target.mCloseIV = null;

    // Removing the listener stops the view from holding the fragment through the anonymous
    // listener.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
