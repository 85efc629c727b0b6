/*
 * Adds score-specific fields to Media and supplies the two conversions and the Parcel handling.
 * Parcelling builds on the base class: the super call writes and reads Media's fields first, then
 * this class appends two strings and five nullable integers, each behind a presence byte, in the
 * same order on both sides.
 */
package com.galralor.iktv.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Image score media entity (table image_score); both conversions mark it with type code 3, where
 * Song uses 1 and MusicScore 2. Its files are a directory of images named by the number.
 */
@Getter
@Setter
@ToString(callSuper = true)
public class ImageScore extends Media implements Parcelable {

    // 作曲
    private String composer;

    // 作词
    private String lyricist;

    // 节拍(拍/分钟)
    private Integer tempo;

    // 每小节有多少拍
    private Integer time;

    // 音调
    private Integer pitch;

    // 难度
    private Integer grade;

    // 图片数
    private Integer imageCount;

    public ImageScore() {
    }

    /**
     * Builds a new download row; url, total, status and progress stay unset, and the type is fixed
     * at 3 rather than copied from this object's type field.
     */
    @Override
    public DownloadMedia convertDownloadMedia() {
        DownloadMedia downloadMedia = new DownloadMedia();
        downloadMedia.setType(3);
        downloadMedia.setTypeName(this.getTypeName());
        downloadMedia.setNumber(this.getNumber());
        downloadMedia.setName(this.getName());
        downloadMedia.setSingerNames(this.getSingerNames());
        downloadMedia.setEncrypted(this.getEncrypted());
        downloadMedia.setFormat(this.getFormat());
        return downloadMedia;
    }

    /**
     * The queue entry gets the number, the names and the encrypted flag; id and priority are left
     * null.
     */
    @Override
    public DemandMedia convertDemandMedia() {
        DemandMedia demandMedia = new DemandMedia();
        demandMedia.setType(3);
        demandMedia.setTypeName(this.getTypeName());
        demandMedia.setNumber(this.getNumber());
        demandMedia.setName(this.getName());
        demandMedia.setSingerNames(this.getSingerNames());
        demandMedia.setEncrypted(this.getEncrypted());
        return demandMedia;
    }

    /**
     * Must stay after super(in), because this class's bytes follow Media's fields. A zero byte
     * means null: a missing tempo is written as 0 and read back as null.
     */
    protected ImageScore(Parcel in) {
        super(in);
        composer = in.readString();
        lyricist = in.readString();
        tempo = in.readByte() == 0 ? null : in.readInt();
        time = in.readByte() == 0 ? null : in.readInt();
        pitch = in.readByte() == 0 ? null : in.readInt();
        grade = in.readByte() == 0 ? null : in.readInt();
        imageCount = in.readByte() == 0 ? null : in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(composer);
        dest.writeString(lyricist);
        // Same order as the reads in the constructor; a new field has to be added at the same
        // position in both places.
        for (Integer value : new Integer[]{tempo, time, pitch, grade, imageCount}) {
            if (value == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(value);
            }
        }
    }

    public static final Creator<ImageScore> CREATOR = new Creator<ImageScore>() {
        @Override
        public ImageScore createFromParcel(Parcel in) {
            return new ImageScore(in);
        }

        @Override
        public ImageScore[] newArray(int size) {
            return new ImageScore[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overrides Media's default so that getMediaType picks the image score constant.
     */
    @Override
    public boolean isImageScore() {
        return true;
    }
}
