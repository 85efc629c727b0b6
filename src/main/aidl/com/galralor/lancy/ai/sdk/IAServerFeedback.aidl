// Registers the client's callbacks with the assistant, keyed by the client key.
package com.galralor.lancy.ai.sdk;

import com.galralor.lancy.ai.sdk.IAClientCallback;

interface IAServerFeedback {
    void setInitCallback(String key, IAClientCallback callback);
    void subscribeCommand(String key, IAClientCallback observer);
    void subscribeMPCommand(String key, IAClientCallback observer);
}
