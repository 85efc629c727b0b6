// Binder returned by the TVUI app's TVUICLIENT_CONNECT service: hands out the server binders by canonical class name.
package com.quavador.tvui.sdk;

import com.quavador.tvui.sdk.IClientBinderManager;

interface IServerBinderManager {
    boolean setClientBinderManager(IClientBinderManager clientBinderManager);
    IBinder queryBinder(String binderId);
}
