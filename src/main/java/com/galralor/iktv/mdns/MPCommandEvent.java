/*
 * Event types passed over RxBus between the front end and MDNSService. MDNSService subscribes to
 * RespondCommandEvent, whose raw string it broadcasts to every connected client;
 * DispatchCommandEvent wraps a parsed command.
 */
package com.galralor.iktv.mdns;

import com.galralor.lancy.ai.dto.MPCommandDTO;

/**
 * 前端接收到远程指令，根据业务处理后返回mdns服务处理消息
 */
public class MPCommandEvent {
    public static class DispatchCommandEvent {
        private MPCommandDTO command;

        public DispatchCommandEvent(MPCommandDTO command) {
            this.command = command;
        }

        public MPCommandDTO getCommand() {
            return command;
        }
    }

    public static class RespondCommandEvent {
        private String command;

        public RespondCommandEvent(String command) {
            this.command = command;
        }

        public String getCommand() {
            return command;
        }
    }

}
