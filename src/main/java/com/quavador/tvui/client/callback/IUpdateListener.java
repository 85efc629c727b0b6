/*
 * Receives update states; ClientBinderManager forwards the callback name as state.
 */
package com.quavador.tvui.client.callback;

/**
 * Update state reported by the TVUI app.
 */
public interface IUpdateListener {
    void onUpdate(String state, String data);
}
