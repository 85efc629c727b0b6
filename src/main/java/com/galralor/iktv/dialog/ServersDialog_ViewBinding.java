/*
 * Wires the server dialog's title, radio group and two buttons into its fields by view id, and
 * clears them on unbind. The one-argument constructor looks the views up in the window's decor
 * view, so the content view must already be set. findRequiredViewAsType fails, naming the field,
 * when a view is missing or of another type. unbind works once and throws on any later call.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class ServersDialog_ViewBinding implements Unbinder {
    private ServersDialog target;

    public ServersDialog_ViewBinding(ServersDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ServersDialog_ViewBinding(ServersDialog target, View source) {
        this.target = target;

        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
        target.mOkBtn = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'mOkBtn'", Button.class);
        target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mCancelBtn'", Button.class);
    }

    @Override
    public void unbind() {
        ServersDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;
        target.mRadioGroup = null;
        target.mOkBtn = null;
        target.mCancelBtn = null;
    }
}
