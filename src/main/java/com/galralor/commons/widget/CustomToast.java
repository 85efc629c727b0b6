/*
 * Builds styled toasts in code. Each makeText overload fills in defaults (empty text,
 * LENGTH_SHORT, MessageType.DEFAULT) or resolves a string resource, then delegates to the
 * four-argument CharSequence version. That version inflates a LinearLayout and appends a coloured
 * edge strip, an icon and a one-line message. It picks the icon and colours from the message type
 * and returns a toast placed at the top. The message TextView carries a fixed tag so callers can
 * look it up in the toast's view.
 */
package com.galralor.commons.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galralor.commons.R;
import com.galralor.commons.helper.StyleManager;

public class CustomToast extends Toast {
    private static final String TAG = "CustomToast";

    /**
     * Tag set on the message TextView, so findViewWithTag on the toast's view with this value
     * returns that TextView.
     */
    public static final String TEXT_VIEW_TAG = "message";

    /**
     * Selects the icon, edge colour and background colour. DEFAULT and any value not matched in
     * makeText, including null, get the default styling.
     */
    public enum MessageType {
        DEFAULT,
        INFO,
        WARN,
        ERROR
    }

    private static TextView mMessageText;

    public CustomToast(Context context) {
        super(context);
    }

    /**
     * Shows empty text unless the caller later sets it through the TextView tagged TEXT_VIEW_TAG.
     */
    public static Toast makeText(Context context) {
        return makeText(context, "", Toast.LENGTH_SHORT, MessageType.DEFAULT);
    }

    public static Toast makeText(Context context, MessageType type) {
        return makeText(context, "", Toast.LENGTH_SHORT, type);
    }

    /**
     * resId is resolved with context.getString before delegating, so an unknown id fails here with
     * Resources.NotFoundException.
     */
    public static Toast makeText(Context context, int resId) {
        return makeText(context, context.getString(resId), Toast.LENGTH_SHORT, MessageType.DEFAULT);
    }

    public static Toast makeText(Context context, CharSequence text) {
        return makeText(context, text, Toast.LENGTH_SHORT, MessageType.DEFAULT);
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getString(resId), duration, MessageType.DEFAULT);
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return makeText(context, text, duration, MessageType.DEFAULT);
    }

    public static Toast makeText(Context context, int resId, MessageType type) {
        return makeText(context, context.getString(resId), Toast.LENGTH_SHORT, type);
    }

    public static Toast makeText(Context context, CharSequence text, MessageType type) {
        return makeText(context, text, Toast.LENGTH_SHORT, type);
    }

    public static Toast makeText(Context context, int resId, int duration, MessageType type) {
        return makeText(context, context.getString(resId), duration, type);
    }

    /**
     * Views are created fresh on every call, so each returned toast has its own layout. The
     * returned object is a plain Toast, not a CustomToast.
     */
    public static Toast makeText(Context context, CharSequence text, int duration, MessageType type) {
        Toast toast = new Toast(context);
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With a null parent, layout attributes on the XML root are not applied. The views added
        // below are appended after any children the XML layout already holds.
        final LinearLayout layout = (LinearLayout) inflate.inflate(R.layout.common_custom_toast, null);

        Resources resources = context.getResources();

        LinearLayout.LayoutParams layoutParams;

        // Edge strip with a fixed width from resources, filling the layout's height. Its colour is
        // set later by message type.
        layoutParams = new LinearLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.c_custom_toast_edge_width), LinearLayout.LayoutParams.MATCH_PARENT);
        View edgeView = new View(context);
        edgeView.setLayoutParams(layoutParams);
        layout.addView(edgeView);

        layoutParams = new LinearLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.c_custom_toast_icon_size), resources.getDimensionPixelSize(R.dimen.c_custom_toast_icon_size));
        // The left-margin dimension is reused for all four sides, so the icon gets equal spacing
        // on every edge.
        int marginLeft = resources.getDimensionPixelSize(R.dimen.c_custom_toast_icon_margin_left);
        layoutParams.leftMargin = marginLeft;
        layoutParams.rightMargin = marginLeft;
        layoutParams.topMargin = marginLeft;
        layoutParams.bottomMargin = marginLeft;
        ImageView iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iconView.setFocusable(false);
        iconView.setFocusableInTouchMode(false);
        iconView.setClickable(false);
        iconView.setLayoutParams(layoutParams);
        layout.addView(iconView);

        // The fixed width and maxLines of 1 keep long messages to one line instead of enlarging
        // the toast.
        layoutParams = new LinearLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.c_custom_toast_text_width), LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView textView = new TextView(context);
        textView.setPadding(resources.getDimensionPixelSize(R.dimen.c_custom_toast_text_padding_left), 0, resources.getDimensionPixelSize(R.dimen.c_custom_toast_text_padding_right), 0);
        textView.setMaxLines(1);
        textView.setTypeface(StyleManager.getInstance(context).getTypeface());
        // getDimensionPixelSize already returns pixels, so the unit must be COMPLEX_UNIT_PX. SP
        // here would scale the value a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.c_custom_toast_text_size));
        textView.setTextColor(resources.getColor(R.color.c_def_textview));
        textView.setLayoutParams(layoutParams);
        textView.setText(text);
        textView.setTag(TEXT_VIEW_TAG);
        layout.addView(textView);

        // Each branch sets the icon, edge colour and background together. For example, ERROR gives
        // the error emoji, error edge colour and error background.
        if (type == MessageType.INFO) {
            iconView.setImageResource(R.drawable.common_ic_emoji_info);
            edgeView.setBackgroundResource(R.color.c_edge_custom_toast_info);
            layout.setBackgroundResource(R.color.c_bg_custom_toast_info);
        } else if (type == MessageType.ERROR) {
            iconView.setImageResource(R.drawable.common_ic_emoji_error);
            edgeView.setBackgroundResource(R.color.c_edge_custom_toast_error);
            layout.setBackgroundResource(R.color.c_bg_custom_toast_error);
        } else if (type == MessageType.WARN) {
            iconView.setImageResource(R.drawable.common_ic_emoji_warn);
            edgeView.setBackgroundResource(R.color.c_edge_custom_toast_warn);
            layout.setBackgroundResource(R.color.c_bg_custom_toast_warn);
        } else {
            iconView.setImageResource(R.drawable.common_ic_emoji_default);
            edgeView.setBackgroundResource(R.color.c_edge_custom_toast_none);
            layout.setBackgroundResource(R.color.c_bg_custom_toast_none);
        }

        toast.setView(layout);
        // Placed at the top edge with zero x and y offsets instead of the platform's default toast
        // position.
        toast.setGravity(Gravity.TOP, 0, 0);
        // duration is passed through unchanged. Overloads without one use Toast.LENGTH_SHORT.
        toast.setDuration(duration);
        return toast;
    }
}
