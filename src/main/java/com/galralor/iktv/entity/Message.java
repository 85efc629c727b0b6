/*
 * Two-field request body; it has only the two-argument constructor, so it cannot be built empty.
 */
package com.galralor.iktv.entity;

import lombok.Data;

/**
 * 加密请求测试（test/aes/d6）的请求体
 **/
@Data
public class Message {

    private Integer userId;
    private String message;

    public Message(Integer userId, String message) {
        this.userId = userId;
        this.message = message;
    }
}
