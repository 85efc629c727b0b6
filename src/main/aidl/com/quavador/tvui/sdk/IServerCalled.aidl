// Calls from the client into the TVUI app.
package com.quavador.tvui.sdk;

interface IServerCalled {
    boolean init();
    boolean release();
    boolean sendText(String text);
    boolean playTTS(String text);
    boolean stopDialog();
    boolean updateVocab(String vocabName, in List<String> vocabItems, boolean isOverride);
}
