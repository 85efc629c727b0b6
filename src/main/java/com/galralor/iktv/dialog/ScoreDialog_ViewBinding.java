/*
 * Binds the score dialog's three text views by id into its fields and clears them again on unbind.
 * The one-argument constructor searches the dialog window's decor view, so it must run after
 * setContentView. A missing or mistyped view fails inside findRequiredViewAsType, whose message
 * names the field.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class ScoreDialog_ViewBinding implements Unbinder {
    private ScoreDialog target;

    public ScoreDialog_ViewBinding(ScoreDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScoreDialog_ViewBinding(ScoreDialog target, View source) {
        this.target = target;

        target.mScoreText = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScoreText'", TextView.class);
        target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ScoreDialog target = this.target;
        // Bindings can be cleared only once; any later unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScoreText = null;
        target.mTips = null;
        target.mTitle = null;
    }
}
