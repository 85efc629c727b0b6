/*
 * Compound view that inflates its row layout into itself and gives both texts the app's typeface.
 */
package com.galralor.iktv.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galralor.commons.helper.StyleManager;
import com.galralor.iktv.R;

/**
 * One row of the device info dialog: a title on the left and its value on the right.
 */
public class DeviceInfoItem extends LinearLayout {

    private TextView mTitleText;
    private TextView mValueText;

    public DeviceInfoItem(Context context) {
        this(context, null);
    }

    public DeviceInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true puts the layout's views under this LinearLayout, so the lookups below
        // find them.
        LayoutInflater.from(context).inflate(R.layout.item_device_info, this, true);
        mTitleText = findViewById(R.id.tv_title);
        mValueText = findViewById(R.id.tv_value);
        // The typeface comes from the shared StyleManager, so these rows match the rest of the
        // app's text.
        Typeface typeface = StyleManager.getInstance(context).getTypeface();
        mTitleText.setTypeface(typeface);
        mValueText.setTypeface(typeface);
    }

    public void setTitle(int resId) {
        mTitleText.setText(resId);
    }

    /**
     * resId is a string resource id: a plain number passed here is looked up as a resource, and
     * the call fails if no resource has that id.
     */
    public void setValue(int resId) {
        mValueText.setText(resId);
    }

    /**
     * Use this overload for computed values, such as a number already turned into text.
     */
    public void setValue(String value) {
        mValueText.setText(value);
    }
}
