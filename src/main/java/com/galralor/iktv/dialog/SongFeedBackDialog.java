/*
 * Collects a song problem report, made of a song name, a singer, a contact and at least one ticked
 * problem, then posts it on RxBus as a ReportSongEvent and closes. onCreate inflates the layout,
 * binds the views, applies the shared typeface, prefills the fields from the optional Song and
 * sizes the window. The dialog cannot be cancelled by back or by outside touches, so it closes
 * through submit or through the cancel and close controls.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.helper.StyleManager;
import com.galralor.desktop.helper.GlideApp;
import com.galralor.iktv.R;
import com.galralor.iktv.R2;
import com.galralor.iktv.entity.Song;
import com.galralor.iktv.event.SongEvent;

import java.util.ArrayList;
import java.util.List;

public class SongFeedBackDialog extends Dialog {
    private static final String TAG = SongFeedBackDialog.class.getSimpleName();

    private final Context mContext;
    /**
     * The inflated root is kept so that the background, which loads asynchronously, can be set on
     * it later.
     */
    View mRootView;

    @BindView(R2.id.tv_media_name)
    TextView mSongNameTile;
    @BindView(R2.id.tie_media_name)
    EditText mSongNameEditor;
    @BindView(R2.id.tv_singer_name)
    TextView mSingerNameTitle;
    @BindView(R2.id.tie_singer_name)
    EditText mSingerNameEditor;
    @BindView(R2.id.tv_contact)
    TextView mContactTitle;
    @BindView(R2.id.tie_contact)
    EditText mContactEditor;
    @BindView(R2.id.cbox_blurry_video)
    CheckBox mBlurryVideoCB;
    @BindView(R2.id.cbox_low_quality_audio)
    CheckBox mLowQualityAudioCB;
    @BindView(R2.id.cbox_video_audio_unsync)
    CheckBox mVideoAudioUnsyncCB;
    @BindView(R2.id.cbox_wrong_version)
    CheckBox mWrongVersionCB;
    @BindView(R2.id.cbox_song_missed)
    CheckBox mSongMissedCB;
    @BindView(R2.id.cbox_other_problem)
    CheckBox mOtherCB;
    @BindView(R2.id.btn_submit)
    Button mSubmitBtn;
    @BindView(R2.id.btn_cancel)
    Button mCancelBtn;
    /**
     * Null when the two-argument constructor is used; the name and singer fields then start blank.
     */
    private Song mSong;

    public SongFeedBackDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public SongFeedBackDialog(Context context, int themeResId, Song song) {
        super(context, themeResId);
        mContext = context;
        mSong = song;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_song_feedback, null);
        setContentView(mRootView);

        // Binding has to follow setContentView so that the annotated views exist; initView then
        // uses them.
        ButterKnife.bind(this);
        initView();
        config();
    }

    private void initView() {
        StyleManager styleManager = StyleManager.getInstance(mContext);
        Typeface typeface = styleManager.getTypeface();
        mSongNameTile.setTypeface(typeface);
        mSongNameEditor.setTypeface(typeface);
        mSingerNameTitle.setTypeface(typeface);
        mSingerNameEditor.setTypeface(typeface);
        mContactTitle.setTypeface(typeface);
        mContactEditor.setTypeface(typeface);
        mBlurryVideoCB.setTypeface(typeface);
        mLowQualityAudioCB.setTypeface(typeface);
        mVideoAudioUnsyncCB.setTypeface(typeface);
        mWrongVersionCB.setTypeface(typeface);
        mSongMissedCB.setTypeface(typeface);
        mOtherCB.setTypeface(typeface);
        mSubmitBtn.setTypeface(typeface);
        mCancelBtn.setTypeface(typeface);

        // With a song, the name and singer are prefilled and focus moves to contact, the one field
        // left for the user to fill.
        if (mSong != null) {
            mSongNameEditor.setText(mSong.getName());
            mSingerNameEditor.setText(mSong.getSingerNames());
            mContactEditor.requestFocus();
        }

        // Loads the background asynchronously with corners rounded by base_dialog_corner_radius
        // and sets it on the root view once it is ready.
        GlideApp.with(mContext)
                .load(R.drawable.bg_song_feedback_dialog)
                .skipMemoryCache(true)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(
                        mContext.getResources().getDimensionPixelSize(R.dimen.base_dialog_corner_radius))))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        mRootView.setBackground(resource);
                    }
                });
    }

    private void config() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is a fixed dimension, and height adds up the rows: one header, one button row, two
        // editor rows, three checkbox rows and four gaps. If those were 60, 50, 40, 30 and 10 px,
        // the height would be 60 + 50 + 80 + 90 + 40 = 320 px.
        lp.width = mContext.getResources().getDimensionPixelSize(R.dimen.song_feedback_dialog_width);
        lp.height = mContext.getResources().getDimensionPixelSize(R.dimen.song_feedback_dialog_header_height) +
                mContext.getResources().getDimensionPixelSize(R.dimen.confirm_dialog_btn_height) +
                mContext.getResources().getDimensionPixelSize(R.dimen.song_feedback_dialog_editor_item_height) * 2 +
                mContext.getResources().getDimensionPixelSize(R.dimen.song_feedback_dialog_checkbox_height) * 3 +
                mContext.getResources().getDimensionPixelSize(R.dimen.song_feedback_dialog_item_vertical_gap) * 4;


        window.setGravity(Gravity.CENTER);
        // The keyboard stays hidden when the dialog opens, even though contact takes focus when a
        // song is given.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Back and outside touches do not close the dialog.
        setCancelable(false);
    }

    /**
     * Bound to both the cancel button and the close icon. It only dismisses and does not call the
     * base cancel, so no cancel listener is notified from here.
     */
    @OnClick({R2.id.btn_cancel, R2.id.iv_close})
    @Override
    public void cancel() {
        dismiss();
    }

    @OnClick(R2.id.btn_submit)
    public void submit() {
        String songName = mSongNameEditor.getText().toString();
        if (TextUtils.isEmpty(songName)) {
            CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_media_name_empty);
            return;
        }

        String singerName = mSingerNameEditor.getText().toString();
        if (TextUtils.isEmpty(singerName)) {
            CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_singer_name_empty);
            return;
        }

        String contact = mContactEditor.getText().toString();
        if (TextUtils.isEmpty(contact)) {
            CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_contact_empty);
            return;
        }
        // String.matches requires the whole text to match. The phone rule takes 11 digits starting
        // with one of the listed prefixes: 13812345678 passes through 13[0-9] plus eight digits,
        // while 12812345678 fails. The email rule takes word characters, an @, a name, then one or
        // more dot-separated parts.
        String emailRule = "[a-zA-Z0-9_]+@[a-zA-z0-9]+(\\.[a-zA-Z0-9]+)+";
        String phoneRule = "^((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(16[0-9])|(17[013678])|(18[0,5-9])|(19[0-9]))\\d{8}$";
        if (!contact.matches(emailRule) && !contact.matches(phoneRule)) {
            CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_invalid_contact);
            return;
        }

        boolean blurryVideo = mBlurryVideoCB.isChecked();
        boolean lowQualityAudio = mLowQualityAudioCB.isChecked();
        boolean videoAudioUnsync = mVideoAudioUnsyncCB.isChecked();
        boolean wrongVersion = mWrongVersionCB.isChecked();
        boolean songMissed = mSongMissedCB.isChecked();
        boolean otherProblem = mOtherCB.isChecked();
        if (!lowQualityAudio && !videoAudioUnsync && !blurryVideo
                && !wrongVersion && !songMissed && !otherProblem) {
            CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_song_problem_empty);
            return;
        }
        // Problem labels come from string resources and are added in fixed checkbox order, not in
        // the order they were ticked.
        List<String> problem = new ArrayList<>();
        if (blurryVideo) {
            problem.add(mContext.getString(R.string.song_problem_blurry_video));
        }
        if (lowQualityAudio) {
            problem.add(mContext.getString(R.string.song_problem_low_quality_audio));
        }
        if (videoAudioUnsync) {
            problem.add(mContext.getString(R.string.song_problem_video_audio_unsync));
        }
        if (wrongVersion) {
            problem.add(mContext.getString(R.string.song_problem_wrong_version));
        }
        if (songMissed) {
            problem.add(mContext.getString(R.string.song_problem_missed));
        }
        if (otherProblem) {
            problem.add(mContext.getString(R.string.song_problem_other));
        }
        // The song number is sent as the Song's number in text, or as an empty string when the
        // dialog was opened without a song.
        RxBus.getInstance().post(new SongEvent.ReportSongEvent(songName,
                mSong != null ? String.valueOf(mSong.getNumber()) : "", singerName, contact, problem));
        dismiss();
    }
}
