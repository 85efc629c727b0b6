// Callback the assistant calls back on: an init state, a voice command or an MP command, each as name and data.
package com.galralor.lancy.ai.sdk;

interface IAClientCallback {
    void onCallback(String name, String data);
}
