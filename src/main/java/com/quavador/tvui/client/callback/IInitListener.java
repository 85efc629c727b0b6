package com.quavador.tvui.client.callback;

/**
 * Progress and outcome of the TVUI app's init for this client.
 */
public interface IInitListener extends com.galralor.lancy.ai.client.callback.IInitListener {
}
