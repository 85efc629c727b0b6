/*
 * Address record of one connected phone client: ip, port and nickname.
 */
package com.galralor.iktv.entity;

import lombok.Data;

/**
 * 远程客户端（common.db 表 remote_client）：已连接的手机端地址
 **/
@Data
public class RemoteClient {

    private Integer id;
    private String ip;
    private Integer port;
    private String nickName;

    public RemoteClient() {
    }

    public RemoteClient(String ip, Integer port, String nickName) {
        this.ip = ip;
        this.port = port;
        this.nickName = nickName;
    }
}
