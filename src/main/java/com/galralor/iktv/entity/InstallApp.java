/*
 * Plain Lombok data holder describing one app the server sends for install.
 */
package com.galralor.iktv.entity;

import lombok.Data;

/**
 * 服务器下发的待安装应用
 **/
@Data
public class InstallApp {

    private String name;
    private String packageName;
    private Integer versionCode;
    private String url;
    private String md5;
}
