/*
 * Single-method callback for handling the back action.
 */
package com.galralor.commons.listener;

public interface OnBackPressedListener {

    /**
     * 重写返回键
     */
    public void onBack();
}
