/*
 * Draws a text label above a horizontal bar, both made in code, as a non-focusable overlay at the
 * bottom of the screen. The current tone lives in mProgress: the constructor stores the first
 * value, onCreate builds the views and applies it, and later calls to updateProgress refresh the
 * bar and the label. Every update restarts a three-second timer and dismiss cancels it, so the
 * dialog stays open while updates keep coming.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Tone pop-up shown by CommonService on CommonEvent.ShowToneDialogEvent: the tone index of the
 * player (0..18 over BaseVideoView's pitch table, 9 is the original tone) as a bar and as steps
 * from the original; it closes itself three seconds after the last update.
 */
public class ToneDialog extends Dialog {

    private static final String TAG = ToneDialog.class.getSimpleName();

    /**
     * Bar maximum; with ORIGINAL_TONE at its midpoint, the bar is half full at the original tone.
     */
    private static final int MAX_TONE = 18;
    private static final int ORIGINAL_TONE = 9;

    private final Context mContext;
    /**
     * Last tone given, kept so that onCreate can show the value passed to the constructor.
     */
    private int mProgress;
    private ProgressBar mProgressBar;
    private TextView mToneText;
    private Disposable mDismissDisposable;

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
        mToneText.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        mToneText.setGravity(Gravity.CENTER);
        layout.addView(mToneText);
        mProgressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(MAX_TONE);
        layout.addView(mProgressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);

        Window window = getWindow();
        if (window != null) {
            window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.setGravity(Gravity.BOTTOM);
        }
        // Applies the constructor's value once the views exist, and also starts the first close
        // timer.
        updateProgress(mProgress);
    }

    /**
     * May be called before onCreate: the views are still null then, so only mProgress is stored,
     * yet the timer is still restarted.
     */
    public void updateProgress(int progress) {
        mProgress = progress;
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
            // The label is the offset from the original tone: 12 gives "+3", 9 gives "0", and 5
            // gives "-4", with the minus sign coming from String.valueOf.
            int step = progress - ORIGINAL_TONE;
            mToneText.setText(step > 0 ? "+" + step : String.valueOf(step));
        }

        // Dropping the old timer before starting a new one means only the latest update counts;
        // updates at 0 s and 2 s close the dialog at 5 s.
        if (mDismissDisposable != null && !mDismissDisposable.isDisposed()) {
            mDismissDisposable.dispose();
        }
        mDismissDisposable = Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> dismiss(), e -> LogUtils.error(TAG, "Failed to dismiss", e));
    }

    @Override
    public void dismiss() {
        if (mDismissDisposable != null && !mDismissDisposable.isDisposed()) {
            mDismissDisposable.dispose();
        }
        super.dismiss();
    }
}
