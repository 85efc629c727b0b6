/*
 * Inflates a fixed instructions layout into a centred dialog with no decor padding, with its width
 * and height read from dimensions, and sets the shared typeface on its title and tips text; it
 * keeps no state beyond the context.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galralor.commons.helper.StyleManager;
import com.galralor.iktv.R;

/**
 * @brief 语音说明弹框：列出语音点歌和语音控制可以说的话
 */
public class SpeechInstructionsDialog extends Dialog {

    private final Context mContext;

    public SpeechInstructionsDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_speech_instrucations);

        Window window = getWindow();
        if (window != null) {
            // Clearing the decor view's padding lets the layout reach the window edges instead of
            // sitting inside the theme's inset.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = mContext.getResources().getDimensionPixelSize(R.dimen.speech_instructions_dialog_width);
            wl.height = mContext.getResources().getDimensionPixelSize(R.dimen.speech_instructions_dialog_height);
            window.setGravity(Gravity.CENTER);
        }

        // Using the shared StyleManager typeface keeps this text in the same look as the other
        // speech dialogs; if either id is missing from the layout, findViewById returns null and
        // setTypeface throws.
        Typeface typeface = StyleManager.getInstance(mContext).getTypeface();
        ((TextView) findViewById(R.id.tv_title)).setTypeface(typeface);
        ((TextView) findViewById(R.id.tv_tips)).setTypeface(typeface);
    }
}
