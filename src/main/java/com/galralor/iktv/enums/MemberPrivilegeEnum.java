/*
 * Enumerates three member privileges, numbered 1 to 3, each with a display label.
 */
package com.galralor.iktv.enums;

public enum MemberPrivilegeEnum {
    DOWNLOAD_SONG(1, "下载歌曲"),
    DOWNLOAD_MUSIC_SCORE(2, "下载动态谱"),
    DOWNLOAD_IMAGE_SCORE(3, "下载静态谱");

    private final Integer privilege;
    private final String name;

    MemberPrivilegeEnum(Integer privilege, String name) {
        this.privilege = privilege;
        this.name = name;
    }

    public Integer getPrivilege() {
        return privilege;
    }

    /**
     * Returns the label field, not the constant's identifier; Enum.name() still gives that
     * identifier.
     */
    public String getName() {
        return name;
    }
}
