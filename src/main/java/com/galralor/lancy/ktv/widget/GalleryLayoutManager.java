/*
 * Applies per-item rotation, scale and alpha from each item's offset to the centre. Every setter
 * stores its value and then requests a layout, so the change appears on the next pass without the
 * caller doing anything more.
 */
package com.galralor.lancy.ktv.widget;

import android.content.Context;
import android.view.View;

import com.galralor.commons.widget.ViewPagerLayoutManager;

/**
 * Cover-flow row of the home gallery: items beside the centre turn about their vertical axis by
 * up to the angle, shrink towards the minimum scale and fade towards the minimum alpha, all by
 * their distance from the centre (full effect one interval away).
 */
public class GalleryLayoutManager extends ViewPagerLayoutManager {

    private float mAngle = 30f;
    /**
     * A value of 1 means no shrinking or fading, so by default only the rotation is visible.
     */
    private float mMinScale = 1f;
    private float mMinAlpha = 1f;

    public GalleryLayoutManager(Context context, int itemSpace) {
        super(context, itemSpace);
    }

    /**
     * Rotation in degrees of the items one interval away from the centre.
     */
    public void setAngle(float angle) {
        mAngle = angle;
        requestLayout();
    }

    /**
     * Unlike alpha, this is not clamped, so a value above 1 makes side items larger than the
     * centre item.
     */
    public void setMinScale(float minScale) {
        mMinScale = minScale;
        requestLayout();
    }

    /**
     * Alpha of the items one interval away; values are kept within 0..1.
     */
    public void setMinAlpha(float minAlpha) {
        mMinAlpha = Math.max(0f, Math.min(1f, minAlpha));
        requestLayout();
    }

    @Override
    protected void setItemViewProperty(View itemView, float targetOffset) {
        // Offset is measured in intervals and capped at one, so items further out get the same
        // full effect. Example: half an interval right with min scale 0.6 gives ratio 0.5,
        // rotation -15°, scale 1 - 0.4 × 0.5 = 0.8.
        float ratio = Math.max(-1f, Math.min(1f, targetOffset / getInterval()));
        float distance = Math.abs(ratio);
        // Items on the left face right and items on the right face left.
        itemView.setRotationY(-mAngle * ratio);
        float scale = 1f - (1f - mMinScale) * distance;
        itemView.setScaleX(scale);
        itemView.setScaleY(scale);
        itemView.setAlpha(1f - (1f - mMinAlpha) * distance);
    }
}
