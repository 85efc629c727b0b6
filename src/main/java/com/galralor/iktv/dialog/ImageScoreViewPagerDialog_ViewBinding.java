/*
 * Binds the views of an ImageScoreViewPagerDialog to its fields and clears them again. The
 * constructor fills the root layout, the ViewPager2 and the operate-panel container from the
 * source view, and unbind nulls the same fields once.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class ImageScoreViewPagerDialog_ViewBinding implements Unbinder {

    private ImageScoreViewPagerDialog target;


    /**
     * Uses the dialog window's decor view as the lookup root, so the content view must already be
     * set.
     */
    public ImageScoreViewPagerDialog_ViewBinding(ImageScoreViewPagerDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImageScoreViewPagerDialog_ViewBinding(ImageScoreViewPagerDialog target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent or the view has another type.
        target.mRooter = Utils.findRequiredViewAsType(source, R.id.rooter, "field 'mRooter'", RelativeLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
        target.mOperatePanelContainer = Utils.findRequiredViewAsType(source, R.id.operate_container, "field 'mOperatePanelContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ImageScoreViewPagerDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRooter = null;
        target.mViewPager = null;
        target.mOperatePanelContainer = null;
    }
}
