/*
 * Connects SetupDialog's title and list fields to views in its layout and clears them on unbind.
 * The one-argument constructor searches the window's decor view, so setContentView must have run
 * first. A missing or wrongly typed view fails at bind time, and calling unbind twice throws.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class SetupDialog_ViewBinding implements Unbinder {
    private SetupDialog target;

    public SetupDialog_ViewBinding(SetupDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetupDialog_ViewBinding(SetupDialog target, View source) {
        this.target = target;

        target.mSetupListView = Utils.findRequiredViewAsType(source, R.id.lv_setup, "field 'mSetupListView'", ListView.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    }

    @Override
    public void unbind() {
        SetupDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSetupListView = null;
        target.mTitleText = null;
    }
}
