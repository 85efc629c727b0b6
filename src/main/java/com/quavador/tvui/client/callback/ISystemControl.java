/*
 * Receives control requests; ClientBinderManager forwards the callback name as command.
 */
package com.quavador.tvui.client.callback;

/**
 * System control requests (volume, keys…) sent by the TVUI app.
 */
public interface ISystemControl {
    void onControl(String command, String data);
}
