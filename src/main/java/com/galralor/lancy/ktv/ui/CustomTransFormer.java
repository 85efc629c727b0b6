/*
 * Gives ViewPager2 pages a turn around their vertical centre line, hinged on the edge shared with
 * the neighbouring page. The angle grows linearly with the page offset and reaches 90 degrees,
 * edge-on, at one page away. Pages further out are held at 90 degrees.
 */
package com.galralor.lancy.ktv.ui;

import android.animation.TimeInterpolator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class CustomTransFormer implements ViewPager2.PageTransformer {

    private static final float MAX_ROTATE_Y = 90f;
    private static final TimeInterpolator sInterpolator = input -> {
        if (input < 0.7) {
            return MAX_ROTATE_Y * ((float) Math.pow(0.7, 3)) * input;
        } else {
            return MAX_ROTATE_Y * ((float) Math.pow(input, 4));
        }
    };

    @Override
    public void transformPage(@NonNull View view, float position) {
        view.setPivotY(view.getHeight() / 2);
        // Pages more than one page off to the left are parked at +90 degrees around their left
        // edge, so they stay edge-on until they come back into range.
        if (position < -1) {
            view.setPivotX(0);
            view.setRotationY(MAX_ROTATE_Y);
        } else if (position <= 0) {
            view.setPivotX(view.getWidth());
            view.setRotationY(MAX_ROTATE_Y * position);
        } else if (position <= 1) {
            view.setPivotX(0);
            view.setRotationY(MAX_ROTATE_Y * position);
        } else {
            view.setPivotX(0);
            view.setRotationY(MAX_ROTATE_Y);
        }
    }
}
