/*
 * Binds SongsDialog's tips text and list fields to views found under a root view, by default the
 * window's decor view, and nulls them on unbind. Binding fails immediately if a view is missing or
 * of another type, and a second unbind throws.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class SongsDialog_ViewBinding implements Unbinder {
    private SongsDialog target;

    public SongsDialog_ViewBinding(SongsDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public SongsDialog_ViewBinding(SongsDialog target, View source) {
        this.target = target;

        target.mTipsText = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTipsText'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    }

    @Override
    public void unbind() {
        SongsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTipsText = null;
        target.mListView = null;
    }
}
