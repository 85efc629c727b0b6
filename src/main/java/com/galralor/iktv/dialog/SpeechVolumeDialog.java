/*
 * Builds a fixed prompt in code: a TextView with a picture above text from a string resource, in
 * the shared typeface, shown as a centred, non-focusable overlay window. It has no timer or state
 * of its own, so it stays on screen until its owner calls dismiss.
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
import com.galralor.iktv.R;

/**
 * Shown while the remote's voice key is held (TvuiEvent.SpeechVolumeEvent SHOW) and dismissed by
 * CommonService when it is released (HIDE): tells the user the microphone is listening.
 */
public class SpeechVolumeDialog extends Dialog {

    private final Context mContext;

    public SpeechVolumeDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView textView = new TextView(mContext);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.speech_text_text_size));
        textView.setTextColor(mContext.getResources().getColor(R.color.speech_tips_text));
        textView.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        textView.setGravity(Gravity.CENTER);
        // The drawable goes in the top slot, so the picture sits above the text; SpeechDialog puts
        // its icon on the left instead.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.speech_image, 0, 0);
        textView.setText(R.string.speech_volume_text);
        setContentView(textView);

        Window window = getWindow();
        if (window != null) {
            // The system alert type lets the window appear without an activity and needs the app's
            // overlay permission; unlike SpeechDialog, the dim flag is left as the theme sets it.
            window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }
}
