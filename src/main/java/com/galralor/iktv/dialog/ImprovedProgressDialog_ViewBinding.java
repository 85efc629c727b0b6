/*
 * Connects the four views of ImprovedProgressDialog (the spinning bar, the ring bar and the two
 * message texts) to its fields by id, and unbind sets them back to null. A second unbind throws
 * because the target is cleared first.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.commons.view.RingProgressBar;
import com.galralor.iktv.R;

public class ImprovedProgressDialog_ViewBinding implements Unbinder {

    private ImprovedProgressDialog target;


    /**
     * Looks the views up under the window's decor view, which holds the content set in onCreate.
     */
    public ImprovedProgressDialog_ViewBinding(ImprovedProgressDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImprovedProgressDialog_ViewBinding(ImprovedProgressDialog target, View source) {
        this.target = target;

        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mRingProgressBar = Utils.findRequiredViewAsType(source, R.id.ring_progress_bar, "field 'mRingProgressBar'", RingProgressBar.class);
        target.mMessageText = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessageText'", TextView.class);
        target.mSubMessageText = Utils.findRequiredViewAsType(source, R.id.tv_sub_message, "field 'mSubMessageText'", TextView.class);
    }

    @Override
    public void unbind() {
        ImprovedProgressDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields makes any later unbind hit the exception above.
        this.target = null;

        target.mProgressBar = null;
        target.mRingProgressBar = null;
        target.mMessageText = null;
        target.mSubMessageText = null;
    }
}
