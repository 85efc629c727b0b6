// Binder returned by the assistant's LAIUI_CLIENT_BIND service: hands out the server binders by class name.
package com.galralor.lancy.ai.sdk;

import com.galralor.lancy.ai.sdk.IAClientBinderManager;

interface IAServerBinderManager {
    boolean setClientBinderManager(IAClientBinderManager clientBinderManager);
    IBinder queryBinder(String action);
}
