/*
 * Looks up each required child view of a song feedback dialog by resource id and stores it in the
 * dialog's fields. It also attaches debounced click listeners that call the dialog's submit or
 * cancel methods. The constructor must run after the dialog's content is set, since each lookup
 * fails if its view is absent. unbind later clears those fields and listeners, and the three view
 * fields keep the clickable views so their listeners can be removed.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class SongFeedBackDialog_ViewBinding implements Unbinder {
  private SongFeedBackDialog target;

  private View view2131230758;

  private View view2131230774;

  private View view2131230870;

  /**
   * Uses the dialog window's decor view as the search root, so the window must already exist and
   * hold the inflated layout.
   */
  public SongFeedBackDialog_ViewBinding(SongFeedBackDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SongFeedBackDialog_ViewBinding(final SongFeedBackDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has another type; the
    // quoted string names the field in that error message.
    target.mSongNameTile = Utils.findRequiredViewAsType(source, R.id.tv_song_name_title, "field 'mSongNameTile'", TextView.class);
    target.mSongNameEditor = Utils.findRequiredViewAsType(source, R.id.et_song_name, "field 'mSongNameEditor'", EditText.class);
    target.mSingerNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_singer_name_title, "field 'mSingerNameTitle'", TextView.class);
    target.mSingerNameEditor = Utils.findRequiredViewAsType(source, R.id.et_singer_name, "field 'mSingerNameEditor'", EditText.class);
    target.mContactTitle = Utils.findRequiredViewAsType(source, R.id.tv_contact_title, "field 'mContactTitle'", TextView.class);
    target.mContactEditor = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mContactEditor'", EditText.class);
    target.mBlurryVideoCB = Utils.findRequiredViewAsType(source, R.id.cb_blurry_video, "field 'mBlurryVideoCB'", CheckBox.class);
    target.mLowQualityAudioCB = Utils.findRequiredViewAsType(source, R.id.cb_low_quality_audio, "field 'mLowQualityAudioCB'", CheckBox.class);
    target.mVideoAudioUnsyncCB = Utils.findRequiredViewAsType(source, R.id.cb_video_audio_unsync, "field 'mVideoAudioUnsyncCB'", CheckBox.class);
    target.mWrongVersionCB = Utils.findRequiredViewAsType(source, R.id.cb_wrong_verison, "field 'mWrongVersionCB'", CheckBox.class);
    target.mSongMissedCB = Utils.findRequiredViewAsType(source, R.id.cb_missed, "field 'mSongMissedCB'", CheckBox.class);
    target.mOtherCB = Utils.findRequiredViewAsType(source, R.id.cb_other, "field 'mOtherCB'", CheckBox.class);
    // The submit button needs both a field and a listener, so the view is found once and then
    // cast, and view2131230758 keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mSubmitBtn' and method 'submit'");
    target.mSubmitBtn = Utils.castView(view, R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
    view2131230758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mCancelBtn' and method 'cancel'");
    target.mCancelBtn = Utils.castView(view, R.id.btn_cancel, "field 'mCancelBtn'", Button.class);
    view2131230774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // This view is bound only to the cancel method, with no field on the dialog, so view2131230870
    // is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'cancel'");
    view2131230870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    SongFeedBackDialog target = this.target;
    // A second unbind call throws instead of clearing twice, because target is set to null right
    // after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSongNameTile = null;
    target.mSongNameEditor = null;
    target.mSingerNameTitle = null;
    target.mSingerNameEditor = null;
    target.mContactTitle = null;
    target.mContactEditor = null;
    target.mBlurryVideoCB = null;
    target.mLowQualityAudioCB = null;
    target.mVideoAudioUnsyncCB = null;
    target.mWrongVersionCB = null;
    target.mSongMissedCB = null;
    target.mOtherCB = null;
    target.mSubmitBtn = null;
    target.mCancelBtn = null;

    // Removing the listeners stops the views from holding references back to the dialog through
    // the anonymous listener classes.
    view2131230758.setOnClickListener(null);
    view2131230758 = null;
    view2131230774.setOnClickListener(null);
    view2131230774 = null;
    view2131230870.setOnClickListener(null);
    view2131230870 = null;
  }
}
