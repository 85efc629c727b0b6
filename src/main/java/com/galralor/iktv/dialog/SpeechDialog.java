/*
 * Builds one styled TextView in code for the message passed to the constructor and shows it as an
 * undimmed, non-focusable overlay near the top edge. onCreate lays out the view and the window.
 * show starts a three-second timer whose only action is dismiss on the main thread. dismiss
 * cancels that timer before closing, so a dialog closed early is not dismissed a second time by a
 * stale timer.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Shows a recognised voice command (VoiceEvent.ShowMessageEvent) at the top of the screen, in the
 * look of SpeechMessagePanel, and closes itself three seconds later. Shown from CommonService, so
 * the window is a system alert.
 */
public class SpeechDialog extends Dialog {

    private static final String TAG = SpeechDialog.class.getSimpleName();

    /**
     * Kept for resource and view creation in onCreate, which runs after construction, when the
     * dialog is first shown.
     */
    private final Context mContext;

    private final String mMessage;

    /**
     * Pending auto-close timer; null until show has run, and replaced on each show.
     */
    private Disposable mDismissDisposable;

    public SpeechDialog(Context context, int themeResId, String message) {
        super(context, themeResId);
        mContext = context;
        mMessage = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView textView = new TextView(mContext);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                mContext.getResources().getDimensionPixelSize(R.dimen.speech_text_text_size));
        textView.setTextColor(mContext.getResources().getColor(R.color.speech_tips_text));
        textView.setBackgroundResource(R.drawable.bg_speech_text);
        textView.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        textView.setGravity(Gravity.CENTER);
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_speech, 0, 0, 0);
        textView.setText(mMessage);
        setContentView(textView);

        Window window = getWindow();
        if (window != null) {
            window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Not focusable, so key input is not taken by this window while the message is on
            // screen.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            // With TOP gravity, y is an offset down from the top edge, so this dimension sets the
            // gap above the message.
            lp.y = mContext.getResources().getDimensionPixelSize(R.dimen.speech_text_margin_top);
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = mContext.getResources().getDimensionPixelSize(R.dimen.speech_text_height);
            window.setAttributes(lp);
        }
    }

    @Override
    public void show() {
        super.show();

        // Observable.timer emits on a background scheduler; observeOn moves dismiss onto the main
        // thread, where dialog calls belong.
        mDismissDisposable = Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> dismiss(), e -> LogUtils.error(TAG, "Failed to dismiss", e));
    }

    @Override
    public void dismiss() {
        // Runs both for an early close and for the timer's own call; either way the pending timer
        // is dropped before the window goes.
        if (mDismissDisposable != null && !mDismissDisposable.isDisposed()) {
            mDismissDisposable.dispose();
        }
        super.dismiss();
    }
}
