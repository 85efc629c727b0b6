/*
 * Connects BecomeMemberDialog's three title and label fields and its three click targets to views
 * inside the given root view. Clicks go through DebouncingOnClickListener, which ignores a click
 * that follows another too closely, and then call the dialog's handler methods. unbind clears the
 * fields and listeners so the views no longer hold the dialog. It may run only once, because the
 * target is set to null.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galralor.iktv.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BecomeMemberDialog_ViewBinding implements Unbinder {
    private BecomeMemberDialog target;
    private View itemBecomeVipView;
    private View itemBuyMediaView;
    private View btnCloseView;

    public BecomeMemberDialog_ViewBinding(BecomeMemberDialog target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The quoted text names the field in that error.
        target.mTitleTV = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTitleTV'", TextView.class);
        target.mBuyMediaTV = Utils.findRequiredViewAsType(view, R.id.tv_buy_media, "field 'mBuyMediaTV'", TextView.class);
        target.mBecomeVipTV = Utils.findRequiredViewAsType(view, R.id.tv_become_vip, "field 'mBecomeVipTV'", TextView.class);

        // The description string names the handler method, so a missing view reports which click
        // binding failed.
        itemBecomeVipView = Utils.findRequiredView(view, R.id.item_become_vip, "method 'becomeVIP'");
        itemBecomeVipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.becomeVIP();
            }
        });
        itemBuyMediaView = Utils.findRequiredView(view, R.id.item_buy_media, "method 'showPaymentPlatformSelectableDialog'");
        itemBuyMediaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPaymentPlatformSelectableDialog();
            }
        });
        btnCloseView = Utils.findRequiredView(view, R.id.btn_close, "method 'closeDialog'");
        btnCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeDialog();
            }
        });
    }

    @Override
    public void unbind() {
        BecomeMemberDialog target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTV = null;
        target.mBuyMediaTV = null;
        target.mBecomeVipTV = null;

        // Removing each listener breaks the reference from the view back to the dialog before the
        // view reference is dropped.
        itemBecomeVipView.setOnClickListener(null);
        itemBecomeVipView = null;
        itemBuyMediaView.setOnClickListener(null);
        itemBuyMediaView = null;
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
    }

}
