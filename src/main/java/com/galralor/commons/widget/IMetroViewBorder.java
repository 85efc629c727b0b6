/*
 * Callbacks that receive a root view and its focused view on attach, touch-mode change, scroll,
 * layout, focus change and detach, plus a duration setter.
 */
package com.galralor.commons.widget;

import android.view.View;

public interface IMetroViewBorder {

    void onAttach(View root, View focusedView);

    void onTouchModeChanged(View root, View focusedView, boolean isTouchMode);

    void onScrollChanged(View root, View focusedView);

    void onLayout(View root, View focusedView);

    void onFocusChanged(View root, View oldFocusView, View newFocusView);

    void OnDetach(View root, View oldFocusVew);

    void setDuration(long duration);
}
