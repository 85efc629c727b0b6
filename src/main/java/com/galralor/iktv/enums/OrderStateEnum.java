/*
 * Order state codes 0 to 3 with Chinese labels; Order.state holds the numeric code.
 */
package com.galralor.iktv.enums;

/**
 * 订单状态
 */
public enum OrderStateEnum {
    NOT_PAY(0, "未支付"),
    PAY_SUCCESS(1, "支付成功"),
    PAY_ERROR(2, "支付失败"),
    CLOSED(3, "已关闭");

    private final Integer state;
    private final String message;

    OrderStateEnum(Integer state, String message) {
        this.state = state;
        this.message = message;
    }

    /**
     * Compare with equals, because both this value and Order.state are Integer objects; no method
     * maps a code back to a constant.
     */
    public Integer getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
