/*
 * Binds MagicBoxDialog's button container and title text to its fields and routes clicks on the
 * close icon to closeDialog. unbind clears the fields and the close icon's listener.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class MagicBoxDialog_ViewBinding implements Unbinder {

    private MagicBoxDialog target;

    /**
     * Kept so unbind can remove the click listener it installed.
     */
    private View closeButton;

    public MagicBoxDialog_ViewBinding(MagicBoxDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public MagicBoxDialog_ViewBinding(final MagicBoxDialog target, View source) {
        this.target = target;

        target.mItemsContainer = Utils.findRequiredViewAsType(source, R.id.items_container, "field 'mItemsContainer'", LinearLayout.class);
        target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTV'", TextView.class);

        closeButton = Utils.findRequiredView(source, R.id.iv_close, "method 'closeDialog'");
        // A debouncing listener drops clicks that arrive in quick succession, so a double tap
        // calls closeDialog once.
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.closeDialog();
            }
        });
    }

    @Override
    public void unbind() {
        MagicBoxDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mItemsContainer = null;
        target.mTitleTV = null;

        // Removing the listener stops the view from holding a reference back to the dialog through
        // the anonymous class.
        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
