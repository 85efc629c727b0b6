/*
 * Wraps one order number as a request parameter; the field name is its key when serialised with
 * Gson.
 */
package com.galralor.iktv.request;

/**
 * OrderNumberParameter
 * <p>
 * 订单编号请求参数类
 */
public class OrderNumberParameter {

    private String orderNumber;

    public OrderNumberParameter(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}
