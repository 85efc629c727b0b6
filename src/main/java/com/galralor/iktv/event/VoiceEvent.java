/*
 * One event class carrying a message string, set only through its constructor and read by
 * getMessage.
 */
package com.galralor.iktv.event;

public class VoiceEvent {
    public static class ShowMessageEvent {
        private String mMessage;

        public ShowMessageEvent(String message) {
            this.mMessage = message;
        }

        public String getMessage() {
            return mMessage;
        }
    }
}
