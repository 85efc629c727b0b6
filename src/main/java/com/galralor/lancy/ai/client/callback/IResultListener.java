package com.galralor.lancy.ai.client.callback;

public interface IResultListener {

    /**
     * Reports the outcome of a named request, with its error code ("0" on success) and an exception parameter.
     */
    void result(String name, String errCode, Exception exception);
}
