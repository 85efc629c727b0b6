/*
 * Generic reply envelope; Lombok's @Data supplies accessors, equals, hashCode and toString for all
 * four fields.
 */
package com.galralor.iktv.entity;

import lombok.Data;

/**
 * 服务器通用应答：statusCode 1 表示成功，updateTime 为服务器时间 "yyyy-MM-dd HH:mm:ss"
 **/
@Data
public class CommonResponse<T> {

    private Integer statusCode;
    private String message;
    private T data;
    private String updateTime;
}
