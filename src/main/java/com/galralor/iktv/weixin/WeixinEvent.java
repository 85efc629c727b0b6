package com.galralor.iktv.weixin;

/**
 * Events of the WeChat order-by-phone code.
 */
public class WeixinEvent {

    /**
     * Posted by WeixinManager when a new order-by-phone QR code is ready (WeixinManager.getQRCode).
     */
    public static class UpdateQRCodeEvent {
    }
}
