/*
 * Binds SyncActivity's hint TextView into its field for ButterKnife and nulls it on unbind. By
 * default lookup starts from the window's decor view.
 */
package com.galralor.lancy.ktv.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.lancy.ktv.R;

public class SyncActivity_ViewBinding implements Unbinder {
    private SyncActivity target;

    public SyncActivity_ViewBinding(SyncActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SyncActivity_ViewBinding(SyncActivity target, View source) {
        this.target = target;

        // Throws if tv_hint is missing or is not a TextView.
        target.mHintText = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mHintText'", TextView.class);
    }

    @Override
    public void unbind() {
        SyncActivity target = this.target;
        // Throws when called again after the bindings were cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHintText = null;
    }
}
