/*
 * Read-only data filled from the server reply. AppUpdateManager rejects it unless versionCode, url
 * and md5 are present and packageName matches the app.
 */
package com.galralor.commons.update;

/**
 * 更新服务器给出的最新版本：版本号、版本名、安装包地址及其 MD5
 */
public class UpdateAppInfo {

    private String packageName;
    /**
     * Boxed, so a missing version stays null and can be told apart from 0.
     */
    private Integer versionCode;
    private String versionName;
    private String url;
    private String md5;

    public String getPackageName() {
        return packageName;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    @Override
    public String toString() {
        return "UpdateAppInfo{packageName='" + packageName + "', versionCode=" + versionCode
                + ", versionName='" + versionName + "', url='" + url + "', md5='" + md5 + "'}";
    }
}
