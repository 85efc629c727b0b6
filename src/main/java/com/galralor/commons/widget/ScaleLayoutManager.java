/*
 * Subclass of ViewPagerLayoutManager that only sets each item's scale from its distance to the
 * centre.
 */
package com.galralor.commons.widget;

import android.content.Context;
import android.view.View;

/**
 * Pager-like row whose items shrink with their distance from the centre, down to MIN_SCALE one
 * interval away.
 */
public class ScaleLayoutManager extends ViewPagerLayoutManager {

    private static final float MIN_SCALE = 0.8f;

    public ScaleLayoutManager(Context context, int itemSpace) {
        super(context, itemSpace);
    }

    @Override
    protected void setItemViewProperty(View itemView, float targetOffset) {
        float ratio = Math.min(1f, Math.abs(targetOffset) / getInterval());
        // For example, half an interval from the centre gives ratio 0.5 and scale 0.9. One
        // interval or more stays at 0.8.
        float scale = 1f - (1f - MIN_SCALE) * ratio;
        itemView.setScaleX(scale);
        itemView.setScaleY(scale);
    }
}
