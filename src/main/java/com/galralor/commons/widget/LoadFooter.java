/*
 * Supplies a footer view and receives callbacks for each loading state.
 */
package com.galralor.commons.widget;

import android.view.View;

public interface LoadFooter {

    View getFooterView();

    void onNormal();

    void onLoading();

    void onError();

    void onEnd();

    void onComplete();
}
