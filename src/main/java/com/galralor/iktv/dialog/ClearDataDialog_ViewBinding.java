/*
 * Assigns ClearDataDialog's twenty view fields from views found by id in the dialog's content, and
 * clears them again in unbind. No click handlers are wired here because the dialog sets its button
 * listeners in code, so unbind has only fields to reset.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class ClearDataDialog_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; its null state is what marks the bindings as already
   * cleared.
   */
  private ClearDataDialog target;

  public ClearDataDialog_ViewBinding(ClearDataDialog target) {
    // Takes the decor view of the dialog's window as the search root, so it needs the window to
    // exist and the layout to be set, as after setContentView in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public ClearDataDialog_ViewBinding(ClearDataDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, with the
    // quoted field name in the message; one missing row in the layout fails the whole bind.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mDataCacheTitle = Utils.findRequiredViewAsType(source, R.id.tv_data_cache, "field 'mDataCacheTitle'", TextView.class);
    target.mLocalDownloadSongsText = Utils.findRequiredViewAsType(source, R.id.tv_download_songs_local, "field 'mLocalDownloadSongsText'", TextView.class);
    target.mExternalDownloadSongsText = Utils.findRequiredViewAsType(source, R.id.tv_download_songs_external, "field 'mExternalDownloadSongsText'", TextView.class);
    target.mAddSongsText = Utils.findRequiredViewAsType(source, R.id.tv_add_songs, "field 'mAddSongsText'", TextView.class);
    target.mLocalDownloadMusicScoresText = Utils.findRequiredViewAsType(source, R.id.tv_download_music_scores_local, "field 'mLocalDownloadMusicScoresText'", TextView.class);
    target.mAddMusicScoresText = Utils.findRequiredViewAsType(source, R.id.tv_add_music_scores, "field 'mAddMusicScoresText'", TextView.class);
    target.mLocalDownloadImageScoresText = Utils.findRequiredViewAsType(source, R.id.tv_download_image_scores_local, "field 'mLocalDownloadImageScoresText'", TextView.class);
    target.mDataCacheCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_data_cache, "field 'mDataCacheCheckBox'", CheckBox.class);
    target.mLocalDownloadSongsCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_download_songs_local, "field 'mLocalDownloadSongsCheckBox'", CheckBox.class);
    target.mExternalDownloadSongsCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_download_songs_external, "field 'mExternalDownloadSongsCheckBox'", CheckBox.class);
    target.mLocalDownloadMusicScoreCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_download_music_scores_local, "field 'mLocalDownloadMusicScoreCheckBox'", CheckBox.class);
    target.mAddMusicScoresCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_add_music_scores, "field 'mAddMusicScoresCheckBox'", CheckBox.class);
    target.mLocalDownloadImageScoreCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_download_image_scores_local, "field 'mLocalDownloadImageScoreCheckBox'", CheckBox.class);
    target.mAddSongsCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_add_songs, "field 'mAddSongsCheckBox'", CheckBox.class);
    // The three optional row containers are bound even while hidden, so initView can make them
    // visible.
    target.mLocalClearMusicScoresItem = Utils.findRequiredViewAsType(source, R.id.download_music_scores_item_local, "field 'mLocalClearMusicScoresItem'", ViewGroup.class);
    target.mLocalClearImageScoresItem = Utils.findRequiredViewAsType(source, R.id.download_image_scores_item_local, "field 'mLocalClearImageScoresItem'", ViewGroup.class);
    target.mAddMusicScoresItem = Utils.findRequiredViewAsType(source, R.id.add_music_scores_item, "field 'mAddMusicScoresItem'", ViewGroup.class);
    // OK and Cancel are bound as Button here, so the layout must give these ids Button views.
    target.mOKBtn = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'mOKBtn'", Button.class);
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mCancelBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ClearDataDialog target = this.target;
    // A second unbind throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above sees the cleared state on any later
    // call.
    this.target = null;

    // After this the dialog's getters, such as clearDataAndCache, would dereference null, so
    // unbind belongs after the dialog is no longer used.
    target.mTitle = null;
    target.mDataCacheTitle = null;
    target.mLocalDownloadSongsText = null;
    target.mExternalDownloadSongsText = null;
    target.mAddSongsText = null;
    target.mLocalDownloadMusicScoresText = null;
    target.mAddMusicScoresText = null;
    target.mLocalDownloadImageScoresText = null;
    target.mDataCacheCheckBox = null;
    target.mLocalDownloadSongsCheckBox = null;
    target.mExternalDownloadSongsCheckBox = null;
    target.mLocalDownloadMusicScoreCheckBox = null;
    target.mAddMusicScoresCheckBox = null;
    target.mLocalDownloadImageScoreCheckBox = null;
    target.mAddSongsCheckBox = null;
    target.mLocalClearMusicScoresItem = null;
    target.mLocalClearImageScoresItem = null;
    target.mAddMusicScoresItem = null;
    target.mOKBtn = null;
    target.mCancelBtn = null;
  }
}
