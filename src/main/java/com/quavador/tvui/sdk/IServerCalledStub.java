package com.quavador.tvui.sdk;

/**
 * Binder side of IServerCalled; TvuiClient uses its asInterface to reach the TVUI app.
 */
public abstract class IServerCalledStub extends IServerCalled.Stub {
}
