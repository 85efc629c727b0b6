/*
 * The contract a pull-to-refresh header fulfils: it exposes its view and visible height, follows
 * the pull through onMove and releaseAction, and reports its state as one of the STATE_ constants.
 */
package com.galralor.commons.widget;

import android.view.View;

/**
 * The pull-to-refresh header of a CustomRecyclerView. It is told how far the list is pulled and
 * when the finger is lifted, and shows the refresh state.
 */
public interface RefreshHeader {

    /**
     * The values getState() returns, in the order a pull normally goes through them.
     */
    int STATE_NORMAL = 0;
    int STATE_RELEASE_TO_REFRESH = 1;
    int STATE_REFRESHING = 2;
    int STATE_DONE = 3;

    View getHeaderView();

    int getState();

    /**
     * The list was pulled further down by delta pixels (negative: pushed back up).
     */
    void onMove(float delta);

    /**
     * The finger was lifted; returns true if the pull was far enough to start a refresh.
     */
    boolean releaseAction();

    /**
     * Shows the refreshing state without a pull, e.g. for a refresh started by code.
     */
    void onRefreshing();

    void refreshComplete();

    int getVisibleHeight();
}
