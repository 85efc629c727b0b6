/*
 * Wraps the device serial number as a single-field request parameter.
 */
package com.galralor.iktv.request;

/**
 * SNParameter
 * <p>
 * 设备序列号（SN）请求参数类
 */
public class SNParameter {

    private String sn;

    public SNParameter(String sn) {
        this.sn = sn;
    }

    public String getSn() {
        return sn;
    }
}
