package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galralor.iktv.R;

import butterknife.internal.Utils;

public class DangerousMemberCardsDialog_ViewBinding implements Unbinder {
    private DangerousMemberCardsDialog target;

    /**
     * Assigns the dialog's icon, title, message and two button fields from the given root view. No
     * click listeners are attached here, because the dialog wires its own buttons. unbind sets all
     * five fields back to null and throws if called a second time.
     */
    public DangerousMemberCardsDialog_ViewBinding(DangerousMemberCardsDialog target, View view) {
        this.target = target;
        // Each lookup throws if its id is missing or the view is not the expected type, so a
        // layout without any one of the five views fails when binding.
        target.mIcon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'mIcon'", ImageView.class);
        target.mTitleTV = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTitleTV'", TextView.class);
        target.mMsgTV = Utils.findRequiredViewAsType(view, R.id.tv_msg, "field 'mMsgTV'", TextView.class);
        target.mOKBtn = Utils.findRequiredViewAsType(view, R.id.btn_ok, "field 'mOKBtn'", Button.class);
        target.mCancelBtn = Utils.findRequiredViewAsType(view, R.id.btn_cancel, "field 'mCancelBtn'", Button.class);
    }

    @Override
    public void unbind() {
        DangerousMemberCardsDialog target = this.target;
        // The target reference is cleared first, so any later call sees null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIcon = null;
        target.mTitleTV = null;
        target.mMsgTV = null;
        target.mOKBtn = null;
        target.mCancelBtn = null;
    }
}
