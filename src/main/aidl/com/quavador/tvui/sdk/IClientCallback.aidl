// Callback the TVUI app calls back on: message, command, native api, init, update, auth or system control, as name and data.
package com.quavador.tvui.sdk;

interface IClientCallback {
    void onCallback(String name, String data);
}
