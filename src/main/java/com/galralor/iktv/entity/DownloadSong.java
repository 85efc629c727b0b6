/*
 * Song download row that can be passed through a Parcel. The Parcel constructor must read the
 * fields in exactly the order writeToParcel writes them, and CREATOR hooks that constructor into
 * Android's unparcelling.
 */
package com.galralor.iktv.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * 下载歌曲（旧版，表 song_download）；status: 100 停止，101 准备，102 下载中，103 出错，104 完成
 **/
@Data
public class DownloadSong implements Parcelable {

    private Integer id;
    private Integer number;
    private String name;
    private String singerNames;
    private String url;
    private Long total;
    private Integer status;
    private Integer progress;

    public DownloadSong() {
    }

    protected DownloadSong(Parcel in) {
        // readValue pairs with writeValue, which stores a type tag ahead of each value, so a null
        // Integer or Long comes back as null.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        number = (Integer) in.readValue(Integer.class.getClassLoader());
        // Strings go through readString and writeString, which also carry null.
        name = in.readString();
        singerNames = in.readString();
        url = in.readString();
        total = (Long) in.readValue(Long.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        progress = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(number);
        dest.writeString(name);
        dest.writeString(singerNames);
        dest.writeString(url);
        dest.writeValue(total);
        dest.writeValue(status);
        dest.writeValue(progress);
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DownloadSong> CREATOR = new Creator<DownloadSong>() {
        @Override
        public DownloadSong createFromParcel(Parcel in) {
            return new DownloadSong(in);
        }

        @Override
        public DownloadSong[] newArray(int size) {
            return new DownloadSong[size];
        }
    };
}
