/*
 * An OverScroller whose startScroll duration can be pinned. After setScrollDuration stores a value
 * above zero, both startScroll overloads use it in place of the caller's duration or
 * OverScroller's default. Zero or a negative value restores the normal durations.
 */
package com.galralor.lancy.ktv.test;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

public class UltraOverScroller extends OverScroller {
    /**
     * -1 means no override; only values above zero replace the duration.
     */
    private int mDuration = -1;

    public UltraOverScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public UltraOverScroller(Context context) {
        this(context, null);
    }


    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        if (mDuration > 0) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        } else {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        if (mDuration > 0) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        } else {
            // Calling the four-argument super method lets OverScroller pick its own default
            // duration.
            super.startScroll(startX, startY, dx, dy);
        }
    }

    /**
     * Applies to scrolls started after this call.
     */
    public void setScrollDuration(int duration) {
        mDuration = duration;
    }

}
