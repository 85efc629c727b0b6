/*
 * Binds the two views of DeviceFreezeActivity into its fields for ButterKnife, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view.
 */
package com.galralor.lancy.ktv.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.lancy.ktv.R;

public class DeviceFreezeActivity_ViewBinding implements Unbinder {
    private DeviceFreezeActivity target;

    public DeviceFreezeActivity_ViewBinding(DeviceFreezeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeviceFreezeActivity_ViewBinding(DeviceFreezeActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has the wrong type. The quoted field name
        // appears in that error.
        target.mMsgText = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mMsgText'", TextView.class);
        target.mExitAppBtn = Utils.findRequiredViewAsType(source, R.id.btn_exit_app, "field 'mExitAppBtn'", Button.class);
    }

    @Override
    public void unbind() {
        DeviceFreezeActivity target = this.target;
        // A second unbind throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMsgText = null;
        target.mExitAppBtn = null;
    }
}
