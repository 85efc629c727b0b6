/*
 * Fills each view field of the dialog from a source view by resource id, checking the view's type,
 * so the dialog can use them after ButterKnife.bind. The constructor does all the work at once,
 * and unbind only drops the reference to the dialog.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galralor.iktv.R;

import butterknife.internal.Utils;

public class SingleSelectableDialog_ViewBinding implements Unbinder {
    private SingleSelectableDialog target;

    public SingleSelectableDialog_ViewBinding(SingleSelectableDialog target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted field name goes
        // into that error message.
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIcon'", ImageView.class);
        target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTV'", TextView.class);
        target.mItemsContainer = Utils.findRequiredViewAsType(source, R.id.items_container, "field 'mItemsContainer'", LinearLayout.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
        target.mOKBtn = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'mOKBtn'", Button.class);
        target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mCancelBtn'", Button.class);
    }

    @Override
    public void unbind() {
        // Only the target reference is dropped; the dialog's view fields stay assigned.
        this.target = null;
    }
}
