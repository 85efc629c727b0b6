/*
 * A RecyclerView subclass whose four-argument smoothScrollBy always scrolls with its own linear
 * interpolator over 1000 ms. The three-argument overload hands the caller's interpolator straight
 * to RecyclerView, and the constructors only forward to the matching super constructors.
 */
package com.galralor.lancy.ktv.test;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerView1 extends RecyclerView {
    private static final String TAG = "RecyclerView1";
    /**
     * This is the one instance passed by every four-argument smooth scroll, so each of those
     * scrolls moves at constant speed.
     */
    private Interpolator mInterpolator = new LinearInterpolator();

    public RecyclerView1(Context context) {
        super(context);
    }

    public RecyclerView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The interpolator passed in goes through unchanged here; the fixed speed and duration come
     * from the four-argument override below.
     */
    @Override
    public void smoothScrollBy(int dx, int dy, Interpolator interpolator) {
        super.smoothScrollBy(dx, dy, interpolator);
    }

    // Always scrolls linearly over a fixed 1000 ms, ignoring the given interpolator and duration
    @Override
    public void smoothScrollBy(int dx, int dy, Interpolator interpolator, int duration) {
        super.smoothScrollBy(dx, dy, mInterpolator, 1000);
    }

}
