/*
 * Binds InitActivity's hint TextView for ButterKnife and nulls it on unbind. Lookup starts from
 * the window's decor view unless a source view is given.
 */
package com.galralor.lancy.ktv.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.lancy.ktv.R;

public class InitActivity_ViewBinding implements Unbinder {
    private InitActivity target;

    public InitActivity_ViewBinding(InitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InitActivity_ViewBinding(InitActivity target, View source) {
        this.target = target;

        // Throws if tv_hint is absent from the layout or is not a TextView.
        target.mHintText = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mHintText'", TextView.class);
    }

    @Override
    public void unbind() {
        InitActivity target = this.target;
        // Unbinding twice throws, because target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHintText = null;
    }
}
