/*
 * Receives native api calls; ClientBinderManager passes the callback name as apiName and the data
 * unchanged.
 */
package com.quavador.tvui.client.callback;

/**
 * Native api calls subscribed from the TVUI app (not opened by the app, see TvuiClient).
 */
public interface INativeApiObserver {
    void onNativeApi(String apiName, String data);
}
