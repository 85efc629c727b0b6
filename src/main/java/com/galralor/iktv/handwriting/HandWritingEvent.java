/*
 * Events posted on RxBus; RecognizeResultEvent carries a recognized string from HandWritingService
 * to its subscribers.
 */
package com.galralor.iktv.handwriting;

public class HandWritingEvent {

    public static class RecognizeResultEvent {

        private final String result;

        public RecognizeResultEvent(String letter) {
            this.result = letter;
        }

        public String getResult() {
            return result;
        }
    }

}
