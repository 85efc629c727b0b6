package com.galralor.lancy.ai.client.callback;

public interface IResultListener {

    /**
     * Reports the outcome of a named request, with both a JSON result and an exception parameter.
     */
    void result(String name, String jsonResult, Exception exception);
}
