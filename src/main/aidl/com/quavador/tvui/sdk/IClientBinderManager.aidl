// Binder the client hands to the TVUI app.
package com.quavador.tvui.sdk;

interface IClientBinderManager {
    void logSwitch(boolean isOpen);
    IBinder queryBinder(String binderId);
}
