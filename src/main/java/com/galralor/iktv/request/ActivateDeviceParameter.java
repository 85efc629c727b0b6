/*
 * Request values for device activation: six values fixed in the constructor and exposed only
 * through getters, with no setters.
 */
package com.galralor.iktv.request;

/**
 * ActivateDeviceParameter
 * <p>
 * 设备激活请求参数类
 */
public class ActivateDeviceParameter {

    private String deviceId;
    private String activateCode;
    private String extra;
    private String model;
    private Integer versionCode;
    private String versionName;

    /**
     * Arguments are stored as given, nulls included, with no checks; the field names become the
     * JSON keys when the object is serialised with Gson.
     */
    public ActivateDeviceParameter(String deviceId, String activateCode, String extra, String model, Integer versionCode, String versionName) {
        this.deviceId = deviceId;
        this.activateCode = activateCode;
        this.extra = extra;
        this.model = model;
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getActivateCode() {
        return activateCode;
    }

    public String getExtra() {
        return extra;
    }

    public String getModel() {
        return model;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
