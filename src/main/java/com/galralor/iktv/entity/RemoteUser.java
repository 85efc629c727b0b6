/*
 * Authorised phone user record; @Data builds equals and hashCode over all five fields, ip and port
 * included.
 */
package com.galralor.iktv.entity;

import lombok.Data;

/**
 * 远程用户（common.db 表 remote_user）：已授权的手机端；ip 与 port 为本次连接的地址，不入库
 **/
@Data
public class RemoteUser {

    private Integer id;
    private String nickName;
    private String avatarUrl;
    private String ip;
    private Integer port;
}
