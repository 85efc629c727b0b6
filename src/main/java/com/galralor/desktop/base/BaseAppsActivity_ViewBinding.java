/*
 * Binds views from a layout into the fields of a BaseAppsActivity and wires the back button to its
 * back method; unbind reverses this by clearing each field and the click listener. The
 * single-argument constructor looks views up under the activity window's decor view, so the
 * content view must already be set. Each required lookup throws an exception naming the field when
 * its id is absent.
 */
package com.galralor.desktop.base;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.desktop.R;

public class BaseAppsActivity_ViewBinding implements Unbinder {
    private BaseAppsActivity target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View backButtonView;

    public BaseAppsActivity_ViewBinding(BaseAppsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BaseAppsActivity_ViewBinding(final BaseAppsActivity target, View source) {
        this.target = target;

        target.mPromptText = Utils.findRequiredViewAsType(source, R.id.tv_prompts, "field 'mPromptText'", TextView.class);
        // Looked up once and reused for both the field cast and the click listener.
        View view = Utils.findRequiredView(source, R.id.ib_back, "field 'mBackButton' and method 'back'");
        target.mBackButton = Utils.castView(view, R.id.ib_back, "field 'mBackButton'", ImageButton.class);
        backButtonView = view;
        // The debouncing listener suppresses rapid repeat clicks before it calls back.
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.back();
            }
        });

        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
        target.mAppsGridView = Utils.findRequiredViewAsType(source, R.id.gv_apps, "field 'mAppsGridView'", GridView.class);
        target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyText'", TextView.class);
        target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mLoadingProgressBar'", ProgressBar.class);
    }

    public void unbind() {
        BaseAppsActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPromptText = null;
        target.mBackButton = null;
        target.mTitleText = null;
        target.mAppsGridView = null;
        target.mEmptyText = null;
        target.mLoadingProgressBar = null;

        // Clearing the listener drops the view's reference to the anonymous listener, which still
        // holds the activity.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
