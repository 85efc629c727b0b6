/*
 * List entry for a file picker; checked holds the selection state and starts out false.
 */
package com.galralor.iktv.entity;

import lombok.Data;

/**
 * 文件选择列表项；type：0 其它/目录，1 图片，2 音乐，3 视频，4 应用
 **/
@Data
public class FileItem {

    private boolean file;
    private int type;
    private String path;
    private boolean checked;

    public FileItem(boolean file, int type, String path) {
        this.file = file;
        this.type = type;
        this.path = path;
    }

    public boolean isDir() {
        return !file;
    }

    /**
     * A directory never counts as video, even when it is given type 3.
     */
    public boolean isVideoFile() {
        return file && type == 3;
    }
}
