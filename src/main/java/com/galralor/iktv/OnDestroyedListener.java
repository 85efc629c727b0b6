/*
 * Declares one no-argument callback, onDestroy, for teardown notification.
 */
package com.galralor.iktv;

public interface OnDestroyedListener {

    void onDestroy();
}
