/*
 * Callback that hands back a result code, an error text and a typed response together.
 */
package com.galralor.iktv.base;

public interface ResultListener<T> {

    void onResult(int code, String errorMsg, T response);
}
