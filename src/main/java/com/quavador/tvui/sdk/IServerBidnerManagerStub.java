package com.quavador.tvui.sdk;

/**
 * Binder side of IServerBinderManager; TvuiClient uses its asInterface to reach the TVUI app.
 */
public abstract class IServerBidnerManagerStub extends IServerBinderManager.Stub {
}
