/*
 * Base dialog that makes its window fullscreen and immersive during onCreate. Subclasses get this
 * by calling super.onCreate and can override setupFullscreen to change it.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class BaseFullScreenDialog extends Dialog {
    public BaseFullScreenDialog(Context context) {
        super(context);
    }

    public BaseFullScreenDialog(Context context, int theme) {
        super(context, theme);
    }

    protected BaseFullScreenDialog(Context context,
                                   boolean cancelable,
                                   DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before any subclass code that follows super.onCreate. A subclass's
        // setContentView therefore comes after requestWindowFeature, which the platform requires.
        setupFullscreen();
    }

    protected void setupFullscreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Hides the status bar, and the translucent flags below let content draw under the system
        // bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // The layout flags keep content laid out as if the bars were hidden. HIDE_NAVIGATION with
        // non-sticky IMMERSIVE hides the bars until the user swipes from an edge, after which they
        // stay visible.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
