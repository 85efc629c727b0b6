/*
 * Receives auth results; ClientBinderManager passes the callback name as result and the data
 * unchanged.
 */
package com.quavador.tvui.client.callback;

/**
 * Authorisation result reported by the TVUI app.
 */
public interface IAuthListener {
    void onAuth(String result, String data);
}
