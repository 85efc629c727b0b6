/*
 * Plugs a ScaleLayoutManager and a ScalePopUpWindow into the generic TestViewPagerActivity through
 * its two factory methods, so the settings popup is bound to the same layout manager and
 * RecyclerView the activity shows.
 */
package com.galralor.lancy.ktv.test.viewpager.scale;

import com.galralor.commons.widget.ScaleLayoutManager;
import com.galralor.lancy.ktv.test.viewpager.TestViewPagerActivity;
import com.galralor.lancy.ktv.test.viewpager.Util;

public class TestScaleLayoutActivity extends TestViewPagerActivity<ScaleLayoutManager, ScalePopUpWindow> {
    @Override
    protected ScaleLayoutManager createLayoutManager() {
        // The second argument is 10 passed through Util.Dp2px with this activity as context.
        return new ScaleLayoutManager(this, Util.Dp2px(this, 10f));
    }

    @Override
    protected ScalePopUpWindow createSettingPopUpWindow() {
        return new ScalePopUpWindow(this, getViewPagerLayoutManager(), getRecyclerView());
    }
}
