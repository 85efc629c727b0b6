/*
 * Builds its layout in code during onCreate: a centred message above a row holding an OK button
 * and, only when a positive listener was given, a Cancel button, all in the StyleManager typeface.
 * After the content is set, the window is centred, and it is given the system alert type when the
 * context is not an Activity.
 */
package com.galralor.commons.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galralor.commons.R;
import com.galralor.commons.helper.StyleManager;

/**
 * Alert with one message. Without a positive listener it only has an OK button that closes it;
 * with one, OK calls the listener (which decides whether to dismiss) and Cancel closes it.
 */
public class CustomAlertDialog extends Dialog {
    private static final String TAG = CustomAlertDialog.class.getSimpleName();

    /**
     * Message size in sp, so it follows the user's font scale setting.
     */
    private static final int TEXT_SIZE_SP = 20;
    /**
     * Used in dp for the padding around the content, the gap above the buttons and the gap between
     * them; converted with dp2px.
     */
    private static final int PADDING_DP = 24;

    private final Context mContext;
    private final String mMessage;
    private final View.OnClickListener mPositiveClickListener;

    public CustomAlertDialog(Context context, int themeResId, String message) {
        this(context, themeResId, message, null);
    }

    /**
     * Passing null here gives the same dialog as the three-argument constructor: OK alone, which
     * closes it.
     */
    public CustomAlertDialog(Context context, int themeResId, String message, View.OnClickListener positiveClickListener) {
        super(context, themeResId);
        mContext = context;
        mMessage = message;
        mPositiveClickListener = positiveClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
        setupWindow();
    }

    private View createContentView() {
        // Example: 24 dp at a density of 2.0 gives 48 px, used for the padding and both margins.
        int padding = dp2px(PADDING_DP);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);

        TextView messageText = new TextView(mContext);
        messageText.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        messageText.setGravity(Gravity.CENTER);
        messageText.setText(mMessage);
        root.addView(messageText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonsParams.topMargin = padding;
        root.addView(buttons, buttonsParams);

        Button positiveButton = createButton(R.string.c_ok);
        // The view handed to the listener is the OK button itself.
        positiveButton.setOnClickListener(v -> {
            if (mPositiveClickListener != null) {
                mPositiveClickListener.onClick(v);
            } else {
                dismiss();
            }
        });
        buttons.addView(positiveButton);

        if (mPositiveClickListener != null) {
            Button negativeButton = createButton(R.string.c_cancel);
            negativeButton.setOnClickListener(v -> dismiss());
            LinearLayout.LayoutParams negativeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            negativeParams.leftMargin = padding;
            buttons.addView(negativeButton, negativeParams);
        }

        // Gives OK the initial focus, so key navigation starts on it.
        positiveButton.requestFocus();
        return root;
    }

    private Button createButton(int textResId) {
        Button button = new Button(mContext);
        button.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        // Keeps the button labels as written in the string resources instead of upper-casing them.
        button.setAllCaps(false);
        button.setFocusable(true);
        button.setText(textResId);
        return button;
    }

    private void setupWindow() {
        Window window = getWindow();
        // With no window there is nothing to configure, so the type and gravity are left as they
        // are.
        if (window == null) {
            return;
        }
        // Shown from a non-Activity context (e.g. the application), the dialog needs a system
        // window of its own, as the app's other service dialogs do.
        if (!(mContext instanceof Activity)) {
            window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        window.setGravity(Gravity.CENTER);
    }

    private int dp2px(int dp) {
        // applyDimension returns a float that the cast truncates: 24 dp at density 1.5 is exactly
        // 36 px, while 10 dp at 1.33 is 13.3 and gives 13.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }
}
