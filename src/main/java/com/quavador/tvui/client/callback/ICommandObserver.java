package com.quavador.tvui.client.callback;

/**
 * Commands subscribed from the TVUI app, with their JSON data.
 */
public interface ICommandObserver extends com.galralor.lancy.ai.client.callback.ICommandObserver {
}
