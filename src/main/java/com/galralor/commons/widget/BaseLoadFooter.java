/*
 * Turns the LoadFooter callbacks into a State value, stores it, and hands every change to
 * onStateChanged, where subclasses update their content. The layout itself is the footer view.
 */
package com.galralor.commons.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A load footer that keeps its state and hands every change to onStateChanged, where subclasses
 * update what they show.
 */
public abstract class BaseLoadFooter extends LinearLayout implements LoadFooter {

    public enum State {
        NORMAL,
        LOADING,
        ERROR,
        END
    }

    private State mState = State.NORMAL;

    public BaseLoadFooter(Context context) {
        this(context, null);
    }

    public BaseLoadFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public State getState() {
        return mState;
    }

    protected void setState(State state) {
        // The state is stored before the callback runs, so getState() inside onStateChanged
        // already returns the new state. Setting the same state again still calls onStateChanged.
        mState = state;
        onStateChanged(state);
    }

    protected abstract void onStateChanged(State state);

    @Override
    public View getFooterView() {
        // The footer is this layout itself; no separate view is created.
        return this;
    }

    @Override
    public void onNormal() {
        setState(State.NORMAL);
    }

    @Override
    public void onLoading() {
        setState(State.LOADING);
    }

    @Override
    public void onError() {
        setState(State.ERROR);
    }

    @Override
    public void onEnd() {
        setState(State.END);
    }

    /**
     * A finished load puts the footer back to normal, ready for the next page.
     */
    @Override
    public void onComplete() {
        // Same result as onNormal().
        setState(State.NORMAL);
    }
}
