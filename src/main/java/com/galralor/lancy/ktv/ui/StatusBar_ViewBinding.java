/*
 * Binds the status bar's view fields to views found by id in a source view, and clears them again
 * on unbind. The constructor looks up each id as a required view of the expected type, so a
 * missing id or a wrong type fails at bind time rather than at first use. unbind may run only
 * once: it drops the target and nulls every field, and a second call throws.
 */
package com.galralor.lancy.ktv.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.lancy.ktv.R;

public class StatusBar_ViewBinding implements Unbinder {
    private StatusBar target;

    public StatusBar_ViewBinding(StatusBar target) {
        // Uses the status bar itself as the view to search.
        this(target, target);
    }

    public StatusBar_ViewBinding(StatusBar target, View source) {
        this.target = target;

        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_weekDay = Utils.findRequiredViewAsType(source, R.id.tv_weekDay, "field 'tv_weekDay'", TextView.class);
        // The field tv_time is filled from R.id.tv_month.
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_time'", TextView.class);
        target.iv_weather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'iv_weather'", ImageView.class);
        target.iv_netWork = Utils.findRequiredViewAsType(source, R.id.iv_netWork, "field 'iv_netWork'", ImageView.class);
        target.iv_usb = Utils.findRequiredViewAsType(source, R.id.iv_usb, "field 'iv_usb'", ImageView.class);
        target.iv_card = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'iv_card'", ImageView.class);
        target.iv_battery = Utils.findRequiredViewAsType(source, R.id.iv_battery, "field 'iv_battery'", ImageView.class);
        target.mDebugBatteryText = Utils.findRequiredViewAsType(source, R.id.tv_debug_battery, "field 'mDebugBatteryText'", TextView.class);
        target.mFreeTipsText = Utils.findRequiredViewAsType(source, R.id.tv_free_tips, "field 'mFreeTipsText'", TextView.class);
    }

    @Override
    public void unbind() {
        StatusBar target = this.target;
        // A null target means unbind already ran, so a second call fails instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_date = null;
        target.tv_weekDay = null;
        target.tv_time = null;
        target.iv_weather = null;
        target.iv_netWork = null;
        target.iv_usb = null;
        target.iv_card = null;
        target.iv_battery = null;
        target.mDebugBatteryText = null;
        target.mFreeTipsText = null;
    }
}
