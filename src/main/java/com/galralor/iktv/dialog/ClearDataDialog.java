/*
 * Lets the user pick which kinds of stored data to clear: a data cache, local and external
 * downloaded songs, added songs and, when enabled, music scores and image scores. onCreate binds
 * the views, sizes the window to the number of visible rows and sets up the buttons. The dialog
 * clears nothing itself: OK passes the click to the listener set through setPositiveClickListener,
 * which can read the choices through the boolean getters. OK does not dismiss the window.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.helper.StyleManager;
import com.galralor.iktv.R;
import com.galralor.iktv.helper.MediaHelper;

public class ClearDataDialog extends Dialog {
    private static final String TAG = ClearDataDialog.class.getSimpleName();

    private static final boolean DEBUG = false;

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_data_cache)
    TextView mDataCacheTitle;
    @BindView(R.id.tv_download_songs_local)
    TextView mLocalDownloadSongsText;
    @BindView(R.id.tv_download_songs_external)
    TextView mExternalDownloadSongsText;
    @BindView(R.id.tv_add_songs)
    TextView mAddSongsText;
    @BindView(R.id.tv_download_music_scores_local)
    TextView mLocalDownloadMusicScoresText;
    @BindView(R.id.tv_add_music_scores)
    TextView mAddMusicScoresText;
    @BindView(R.id.tv_download_image_scores_local)
    TextView mLocalDownloadImageScoresText;

    @BindView(R.id.cb_data_cache)
    CheckBox mDataCacheCheckBox;
    @BindView(R.id.cb_download_songs_local)
    CheckBox mLocalDownloadSongsCheckBox;
    @BindView(R.id.cb_download_songs_external)
    CheckBox mExternalDownloadSongsCheckBox;
    @BindView(R.id.cb_download_music_scores_local)
    CheckBox mLocalDownloadMusicScoreCheckBox;
    @BindView(R.id.cb_add_music_scores)
    CheckBox mAddMusicScoresCheckBox;
    @BindView(R.id.cb_download_image_scores_local)
    CheckBox mLocalDownloadImageScoreCheckBox;
    @BindView(R.id.cb_add_songs)
    CheckBox mAddSongsCheckBox;

    @BindView(R.id.download_music_scores_item_local)
    ViewGroup mLocalClearMusicScoresItem;
    @BindView(R.id.download_image_scores_item_local)
    ViewGroup mLocalClearImageScoresItem;
    @BindView(R.id.add_music_scores_item)
    ViewGroup mAddMusicScoresItem;

    @BindView(R.id.btn_ok)
    Button mOKBtn;
    @BindView(R.id.btn_cancel)
    Button mCancelBtn;

    private final Context mContext;

    /**
     * Stays null until set; OK then does nothing beyond the empty-selection check.
     */
    private View.OnClickListener mPositiveClickListener;

    public ClearDataDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clear_data);
        ButterKnife.bind(this);

        // Order here does not matter for sizing, since config counts rows from MediaHelper rather
        // than measuring views.
        config();
        initView();
    }

    private void config() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setWindowAnimations(R.style.ClearDataDialogAnimationStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Four rows are always shown; music scores add two rows (local downloads and added scores)
        // and image scores add one, so with both enabled the body is 7 item heights.
        int itemNum = 4;
        if (MediaHelper.getInstance().showMusicScore(mContext)) {
            ++itemNum;
            ++itemNum;
        }
        if (MediaHelper.getInstance().showImageScore(mContext)) {
            ++itemNum;
        }
        layoutParams.width = mContext.getResources().getDimensionPixelSize(R.dimen.clear_data_dialog_width);
        // Height is header, button row and footer plus a fixed item height per visible row, rather
        // than the rows' measured heights.
        layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.clear_data_dialog_header_height)
                + mContext.getResources().getDimensionPixelSize(R.dimen.confirm_dialog_btn_height)
                + mContext.getResources().getDimensionPixelSize(R.dimen.clear_data_dialog_footer_height)
                + mContext.getResources().getDimensionPixelSize(R.dimen.clear_data_dialog_item_height) * itemNum;
        window.setGravity(Gravity.CENTER);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The back key and outside taps do not close it; only Cancel dismisses it from inside this
        // class.
        setCancelable(false);
    }

    private void initView() {
        Typeface typeface = StyleManager.getInstance(mContext).getTypeface();
        mTitle.setTypeface(typeface);
        mDataCacheTitle.setTypeface(typeface);
        mLocalDownloadSongsText.setTypeface(typeface);
        mExternalDownloadSongsText.setTypeface(typeface);
        mAddSongsText.setTypeface(typeface);
        mCancelBtn.setTypeface(typeface);
        mOKBtn.setTypeface(typeface);
        // These checks must match the ones in config so the visible rows agree with the computed
        // height; otherwise the optional rows keep the visibility the layout gives them.
        if (MediaHelper.getInstance().showMusicScore(mContext)) {
            mLocalClearMusicScoresItem.setVisibility(View.VISIBLE);
            mLocalDownloadMusicScoresText.setTypeface(typeface);
            mAddMusicScoresItem.setVisibility(View.VISIBLE);
            mAddMusicScoresText.setTypeface(typeface);
        }
        if (MediaHelper.getInstance().showImageScore(mContext)) {
            mLocalClearImageScoresItem.setVisibility(View.VISIBLE);
            mLocalDownloadImageScoresText.setTypeface(typeface);
        }
        // Cancel only dismisses; the positive listener is not told.
        mCancelBtn.setOnClickListener(view -> dismiss());
        mOKBtn.setOnClickListener(view -> {
            // Every checkbox is tested, hidden ones included; with none checked a warning toast is
            // shown and the listener is not called.
            if (!mDataCacheCheckBox.isChecked()
                    && !mLocalDownloadSongsCheckBox.isChecked()
                    && !mExternalDownloadSongsCheckBox.isChecked()
                    && !mLocalDownloadMusicScoreCheckBox.isChecked()
                    && !mLocalDownloadImageScoreCheckBox.isChecked()
                    && !mAddSongsCheckBox.isChecked()
                    && !mAddMusicScoresCheckBox.isChecked()) {
                CustomToastManager.getInstance(mContext).showWarnToast(mContext.getString(R.string.msg_select_clear_data));
                return;
            }
            // The dialog is not dismissed here, so the listener decides when to close it.
            if (mPositiveClickListener != null) {
                mPositiveClickListener.onClick(view);
            }
        });
        // A label longer than two characters on either button switches both buttons to
        // wrap-content rectangles with side padding: with labels OK and Cancel, the six-character
        // Cancel triggers it for both.
        if (mOKBtn.getText().length() > 2 || mCancelBtn.getText().length() > 2) {
            int p = mContext.getResources().getDimensionPixelSize(R.dimen.confirm_dialog_rectangle_btn_padding_se);
            ViewGroup.LayoutParams layoutParams = mOKBtn.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.confirm_dialog_rectangle_btn_height);
            mOKBtn.setLayoutParams(layoutParams);
            mOKBtn.setPadding(p, 0, p, 0);
            mOKBtn.setBackgroundResource(R.drawable.bg_rectangle_positive_button_confirm_dialog);
            // The same variable is reused for the cancel button after the OK button's params are
            // applied.
            layoutParams = mCancelBtn.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.confirm_dialog_rectangle_btn_height);
            mCancelBtn.setLayoutParams(layoutParams);
            mCancelBtn.setPadding(p, 0, p, 0);
            mCancelBtn.setBackgroundResource(R.drawable.bg_rectangle_negative_button_confirm_dialog);
        }
    }

    public void setPositiveClickListener(View.OnClickListener positiveClickListener) {
        mPositiveClickListener = positiveClickListener;
    }

    /**
     * The getters read live checkbox state, so they are valid only after onCreate has bound the
     * views and before the bindings are cleared.
     */
    public boolean clearDataAndCache() {
        return mDataCacheCheckBox.isChecked();
    }

    public boolean clearLocalDownloadSongs() {
        return mLocalDownloadSongsCheckBox.isChecked();
    }

    public boolean clearExternalDownloadSongs() {
        return mExternalDownloadSongsCheckBox.isChecked();
    }

    public boolean clearLocalDownloadMusicScores() {
        return mLocalDownloadMusicScoreCheckBox.isChecked();
    }

    public boolean clearLocalDownloadImageScores() {
        return mLocalDownloadImageScoreCheckBox.isChecked();
    }

    public boolean clearAddSongs() {
        return mAddSongsCheckBox.isChecked();
    }

    public boolean clearAddMusicScores() {
        return mAddMusicScoresCheckBox.isChecked();
    }
}
