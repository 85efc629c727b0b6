/*
 * Wraps a single result code. isOk is true only for CODE_OK; any other code is a refusal reason
 * that callers read with getCode.
 */
package com.galralor.commons.entity;

/**
 * Result of checking whether a download task may be added: ok, or the reason code why not.
 */
public class CheckResult {

    /**
     * Negative, so it never equals one of the reason codes 0 to 2.
     */
    public static final int CODE_OK = -1;
    /** 网络未连接 */
    public static final int CODE_NETWORK_UNCONNECTED = 0;
    /** 超出最大任务数 */
    public static final int CODE_BEYOND_MAX_TASK_COUNT = 1;
    /** 重复任务 */
    public static final int CODE_REPEAT_TASK = 2;

    private final int mCode;

    public CheckResult(int code) {
        mCode = code;
    }

    public boolean isOk() {
        return mCode == CODE_OK;
    }

    public int getCode() {
        return mCode;
    }
}
