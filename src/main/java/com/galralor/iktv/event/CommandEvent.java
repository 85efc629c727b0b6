/*
 * One nested event that wraps a command string; cmd has no setter, so it keeps the constructor's
 * value.
 */
package com.galralor.iktv.event;

public class CommandEvent {
    public static class ExecuteCommandEvent {
        private String cmd;

        public ExecuteCommandEvent(String cmd) {
            this.cmd = cmd;
        }

        public String getCmd() {
            return cmd;
        }
    }
}
