package com.quavador.tvui.client.callback;

/**
 * Result of a named TVUI client call: method name, error code ("0" on success) and cause.
 */
public interface IResultListener extends com.galralor.lancy.ai.client.callback.IResultListener {
}
