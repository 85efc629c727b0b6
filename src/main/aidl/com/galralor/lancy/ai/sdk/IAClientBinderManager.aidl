// Binder the client (this app) hands to the assistant; the assistant may ask it for binders.
package com.galralor.lancy.ai.sdk;

interface IAClientBinderManager {
    IBinder queryBinder(String action);
    void logSwitch(boolean on);
}
