// Calls from the client into the assistant.
package com.galralor.lancy.ai.sdk;

interface IAServerCalled {
    boolean init(String key);
    boolean release(String key);
    boolean sendMPCommand(String command);
    boolean playTTS(String text);
}
