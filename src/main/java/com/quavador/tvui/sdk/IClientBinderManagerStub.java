package com.quavador.tvui.sdk;

/**
 * Base for the client binder manager TvuiClient hands to the TVUI app (the binder side of
 * IClientBinderManager).
 */
public abstract class IClientBinderManagerStub extends IClientBinderManager.Stub {
}
