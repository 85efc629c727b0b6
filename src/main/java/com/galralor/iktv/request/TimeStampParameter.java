/*
 * Carries one time string for an incremental query; the string is passed through without any check
 * of its format.
 */
package com.galralor.iktv.request;

/**
 * TimeStampParameter
 * <p>
 * 按更新时间增量查询的请求参数类，时间格式 "yyyy-MM-dd HH:mm:ss"
 */
public class TimeStampParameter {

    private String timeStamp;

    public TimeStampParameter(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getTimeStamp() {
        return timeStamp;
    }
}
