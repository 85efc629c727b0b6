/*
 * Thin Dialog subclass that only passes the context and theme on to Dialog and adds no behaviour
 * of its own.
 */
package com.galralor.commons.base;

import android.app.Dialog;
import android.content.Context;

/**
 * Common parent of the app's dialogs; subclasses set their content view and bind their views in
 * onCreate.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
