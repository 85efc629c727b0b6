package com.quavador.tvui.client.callback;

/**
 * Connection state of the TVUI client (same callbacks as the assistant client's).
 */
public interface IConnectSateListener extends com.galralor.lancy.ai.client.callback.IConnectStateListener {
}
