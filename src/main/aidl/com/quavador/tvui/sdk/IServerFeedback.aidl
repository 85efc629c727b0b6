// Registers the client's subscriptions and listeners with the TVUI app.
package com.quavador.tvui.sdk;

import com.quavador.tvui.sdk.IClientCallback;

interface IServerFeedback {
    void subscribeMessage(in String[] messages, IClientCallback observer);
    void subscribeCommand(in String[] commands, IClientCallback observer);
    void subscribeNativeApi(in String[] apis, IClientCallback observer);
    void setInitListener(IClientCallback listener);
    void setUpdataListener(IClientCallback listener);
    void setAuthListener(IClientCallback listener);
    void setSystemControler(IClientCallback controler);
}
