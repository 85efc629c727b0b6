package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galralor.commons.helper.StyleManager;
import com.galralor.iktv.R;

/**
 * Shows the tone the video view has just set (CommonEvent.ShowToneDialogEvent, posted by the video
 * view and shown by CommonService): the tone index 0..18 of the video view's pitch table, 9 being the
 * original tone. It closes by itself a few seconds after the last update.
 */
public class ToneDialog extends Dialog {

    // Size of BaseVideoView.mMusicPitch; the middle entry is the original tone
    private static final int TONE_COUNT = 19;
    private static final int TONE_ORIGINAL = TONE_COUNT / 2;

    private static final long AUTO_DISMISS_DELAY = 3000;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mDismissRunnable = this::dismiss;

    private int mProgress;
    private TextView mToneText;
    private ProgressBar mToneBar;

    public ToneDialog(Context context, int themeResId, int progress) {
        super(context, themeResId);
        mContext = context;
        mProgress = progress;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);

        mToneText = new TextView(mContext);
        mToneText.setTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.tone_text_size));
        mToneText.setTextColor(mContext.getResources().getColor(R.color.tone_text));
        mToneText.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        mToneText.setGravity(Gravity.CENTER);
        layout.addView(mToneText);

        mToneBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
        mToneBar.setMax(TONE_COUNT - 1);
        layout.addView(mToneBar, new LinearLayout.LayoutParams(
                mContext.getResources().getDimensionPixelSize(R.dimen.tone_bar_width), LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);

        Window window = getWindow();
        if (window != null) {
            // Shown from CommonService, so over every activity
            window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.setGravity(Gravity.CENTER);
        }

        updateProgress(mProgress);
    }

    public void updateProgress(int progress) {
        mProgress = progress;
        if (mToneBar != null) {
            mToneBar.setProgress(progress);
            mToneText.setText(mContext.getString(R.string.tone_value, progress - TONE_ORIGINAL));
        }

        mHandler.removeCallbacks(mDismissRunnable);
        mHandler.postDelayed(mDismissRunnable, AUTO_DISMISS_DELAY);
    }

    @Override
    public void dismiss() {
        mHandler.removeCallbacks(mDismissRunnable);
        super.dismiss();
    }
}
