package com.galralor.desktop.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galralor.commons.widget.BaseLoadFooter;
import com.galralor.desktop.R;

/**
 * Load footer of one row: a small spinner while a page loads, and a hint text for loading, error
 * and end of data. In the normal state the row is empty.
 */
public class SimpleLoadFooter extends BaseLoadFooter {
    private static final String TAG = SimpleLoadFooter.class.getSimpleName();

    private static final int HEIGHT_DP = 48;
    private static final int INDICATOR_SIZE_DP = 24;
    private static final int TEXT_SIZE_SP = 16;

    private final ProgressBar mIndicator;
    private final TextView mHintText;

    public SimpleLoadFooter(Context context) {
        this(context, null);
    }

    public SimpleLoadFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(HEIGHT_DP)));

        mIndicator = new ProgressBar(context);
        mIndicator.setIndeterminate(true);
        int size = dp2px(INDICATOR_SIZE_DP);
        LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(size, size);
        indicatorParams.rightMargin = size / 2;
        addView(mIndicator, indicatorParams);

        mHintText = new TextView(context);
        mHintText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        addView(mHintText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        onStateChanged(State.NORMAL);
    }

    /**
     * @param color the hint text colour (a colour value, not a resource)
     */
    public void setHintColor(int color) {
        mHintText.setTextColor(color);
    }

    /**
     * @param color the spinner colour (a colour value, not a resource)
     */
    public void setIndicatorColor(int color) {
        mIndicator.setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    @Override
    protected void onStateChanged(State state) {
        switch (state) {
            case LOADING:
                mIndicator.setVisibility(View.VISIBLE);
                mHintText.setVisibility(View.VISIBLE);
                mHintText.setText(R.string.hint_loading);
                break;
            case ERROR:
                mIndicator.setVisibility(View.GONE);
                mHintText.setVisibility(View.VISIBLE);
                mHintText.setText(R.string.hint_load_error);
                break;
            case END:
                mIndicator.setVisibility(View.GONE);
                mHintText.setVisibility(View.VISIBLE);
                mHintText.setText(R.string.hint_load_end);
                break;
            case NORMAL:
            default:
                mIndicator.setVisibility(View.GONE);
                mHintText.setVisibility(View.GONE);
                break;
        }
    }

    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
