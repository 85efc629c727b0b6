/*
 * Models a karaoke song as a Media item. It adds an MTV/VCD marker, an edition, activation and
 * local heat values, a language code, and creation and download time strings. It converts into
 * download and demand records tagged type 1. It passes between Android components as a Parcelable:
 * the Media part is written first, then these fields in a fixed order, and the parcel constructor
 * reads them back in that same order. Nullable Integers carry a presence byte, while Strings go
 * through writeString and readString directly.
 */
package com.galralor.iktv.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Song extends Media implements Parcelable {

    // MTV or VCD
    private String mtvOrVcd;

    // 版本
    private String edition;

    // 激活热度
    private Integer temperature;

    // 本地热度
    private Integer localHeat;

    // 语种
    private Integer language;

    // 服务器数据创建时间
    private String createTime;

    // 下载时间
    private String downloadTime;

    public Song(){}

    @Override
    public DownloadMedia convertDownloadMedia() {
        DownloadMedia downloadMedia = new DownloadMedia();
        // Type code 1 marks a song; MusicScore uses 2. The Media type is copied separately into
        // songType, and typeName is not set here.
        downloadMedia.setType(1);
        downloadMedia.setNumber(this.getNumber());
        downloadMedia.setName(this.getName());
        downloadMedia.setSingerNames(this.getSingerNames());
        downloadMedia.setSongEdition(this.getEdition());
        downloadMedia.setSongType(this.getType());
        downloadMedia.setEncrypted(this.getEncrypted());
        downloadMedia.setFormat(this.getFormat());
        return downloadMedia;
    }

    @Override
    public DemandMedia convertDemandMedia() {
        DemandMedia demandMedia = new DemandMedia();
        // The demand record carries only type, number, name, singer names and the encrypted flag.
        // Edition, song type and format go only into the download record.
        demandMedia.setType(1);
        demandMedia.setNumber(this.getNumber());
        demandMedia.setName(this.getName());
        demandMedia.setSingerNames(this.getSingerNames());
        demandMedia.setEncrypted(this.getEncrypted());
        return demandMedia;
    }

    /**
     * Read order: the Media part, mtvOrVcd, edition, then temperature, localHeat and language each
     * as a flag byte plus an optional int, then createTime and downloadTime. It must stay in step
     * with writeToParcel.
     */
    protected Song(Parcel in) {
        super(in);
        mtvOrVcd = in.readString();
        edition = in.readString();
        // A 0 flag means null and no int follows. For example, localHeat 7 arrives as byte 1 then
        // int 7.
        if (in.readByte() == 0) {
            temperature = null;
        } else {
            temperature = in.readInt();
        }
        if (in.readByte() == 0) {
            localHeat = null;
        } else {
            localHeat = in.readInt();
        }
        if (in.readByte() == 0) {
            language = null;
        } else {
            language = in.readInt();
        }
        createTime = in.readString();
        downloadTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Media fields go first so that super(in) in the parcel constructor consumes them before
        // these fields.
        super.writeToParcel(dest, flags);
        dest.writeString(mtvOrVcd);
        dest.writeString(edition);
        if (temperature == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(temperature);
        }
        if (localHeat == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(localHeat);
        }
        if (language == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(language);
        }
        // The two time strings come last, after the flagged ints, matching the tail of the parcel
        // constructor.
        dest.writeString(createTime);
        dest.writeString(downloadTime);
    }

    /**
     * Android finds this static field by name when it unparcels a Song or an array of Songs.
     */
    public static final Creator<Song> CREATOR = new Creator<Song>() {
        @Override
        public Song createFromParcel(Parcel in) {
            return new Song(in);
        }

        @Override
        public Song[] newArray(int size) {
            return new Song[size];
        }
    };

    public String getMtvOrVcd() {
        return mtvOrVcd;
    }

    public void setMtvOrVcd(String mtvOrVcd) {
        this.mtvOrVcd = mtvOrVcd;
    }

    public String getEdition() {
        return edition;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public Integer getTemperature() {
        return temperature;
    }

    public void setTemperature(Integer temperature) {
        this.temperature = temperature;
    }

    public Integer getLocalHeat() {
        return localHeat;
    }

    public void setLocalHeat(Integer localHeat) {
        this.localHeat = localHeat;
    }

    public Integer getLanguage() {
        return language;
    }

    public void setLanguage(Integer language) {
        this.language = language;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(String downloadTime) {
        this.downloadTime = downloadTime;
    }

    @Override
    public String toString() {
        // Prints the inherited Media fields by direct access, then the song-specific fields.
        return "Song{" +
                "id=" + id +
                ", status=" + status +
                ", copyRight=" + copyRight +
                ", number=" + number +
                ", name='" + name + '\'' +
                ", acronym='" + acronym + '\'' +
                ", acronymLength=" + acronymLength +
                ", singerNames='" + singerNames + '\'' +
                ", format='" + format + '\'' +
                ", url='" + url + '\'' +
                ", tag='" + tag + '\'' +
                ", type=" + type +
                ", typeName='" + typeName + '\'' +
                ", encrypted=" + encrypted +
                ", download=" + download +
                ", favorite=" + favorite +
                ", price=" + price +
                ", updateTime='" + updateTime + '\'' +
                ", mtvOrVcd='" + mtvOrVcd + '\'' +
                ", edition='" + edition + '\'' +
                ", temperature=" + temperature +
                ", localHeat=" + localHeat +
                ", language=" + language +
                ", createTime='" + createTime + '\'' +
                ", downloadTime='" + downloadTime + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened form contains no file descriptors.
        return 0;
    }

    @Override
    public Song getSong() {
        return this;
    }

    @Override
    public boolean isSong() {
        return true;
    }
}
