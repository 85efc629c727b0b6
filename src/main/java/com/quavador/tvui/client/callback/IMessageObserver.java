package com.quavador.tvui.client.callback;

/**
 * Messages subscribed from the TVUI app, with their JSON data.
 */
public interface IMessageObserver extends com.galralor.lancy.ai.client.callback.IMessageObserver {
}
