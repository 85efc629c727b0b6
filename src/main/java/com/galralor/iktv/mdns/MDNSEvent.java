/*
 * Holds event classes; removeRemoteUserEvent carries only a remote user's nickname, fixed at
 * construction.
 */
package com.galralor.iktv.mdns;

public class MDNSEvent {

    public static class removeRemoteUserEvent {
        private final String mNickName;

        public removeRemoteUserEvent(String nickName) {
            mNickName = nickName;
        }

        public String getNickName() {
            return mNickName;
        }
    }

}
