/*
 * Provides a FrameLayout page that never takes focus itself, holds the Rx subscriptions of a page,
 * and lets subclasses switch the focusability of all page items at once through mPageItems.
 */
package com.galralor.lancy.ktv.ui;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 不可获得焦点的页面容器，页面元素的焦点可统一设置
 */
public class ItemsPage extends
    FrameLayout {
    protected final Activity mContext;
    protected final CompositeDisposable mCompositeDisposable;
    protected Disposable mShowPageDisposable;
    /**
     * Never assigned here, so setItemsFocusable does nothing until a subclass fills this array.
     */
    protected ViewGroup[] mPageItems;

    public ItemsPage(Activity context) {
        super(context);
        this.mContext = context;
        this.mCompositeDisposable = new CompositeDisposable();

        setFocusable(false);
        setFocusableInTouchMode(false);
    }

    public void setItemsFocusable(boolean focusable) {
        if (null != mPageItems && mPageItems.length > 0) {
            for (ViewGroup item : mPageItems) {
                item.setFocusable(focusable);
            }
        }
    }

    public void onDestroy() {
        if (null != mCompositeDisposable && !mCompositeDisposable.isDisposed()) {
            // clear() disposes the collected subscriptions but leaves the container open for new
            // ones, unlike dispose().
            mCompositeDisposable.clear();
        }

        if (null != mShowPageDisposable && !mShowPageDisposable.isDisposed()) {
            mShowPageDisposable.dispose();
        }
    }
}
