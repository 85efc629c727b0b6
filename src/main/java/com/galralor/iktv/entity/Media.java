/*
 * Holds the fields the three catalogue tables share and the Parcel form for them, leaving the kind
 * checks and the two conversions to subclasses. Parcel order is fixed: writeToParcel and the
 * Parcel constructor walk the fields in the same sequence, and subclasses append their own fields
 * after calling super. Nullable wrappers go through small helpers that put a presence byte first,
 * and a Boolean takes one byte with three values. getMediaType maps whichever kind check a
 * subclass overrides to a MediaConstants type.
 */
package com.galralor.iktv.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.galralor.iktv.config.MediaConstants;

import lombok.Getter;
import lombok.Setter;

/**
 * Base of the catalogue media (Song, MusicScore, ImageScore): the columns the song, music_score and
 * image_score tables share. The kind of media is told by the subclass (isSong/isMusicScore/
 * isImageScore), the media type code 1 song, 2 music score, 3 image score.
 */
@Getter
@Setter
public abstract class Media implements Parcelable {

    // 数据库ID
    protected Integer id;

    // 状态，1上架 0下架
    protected Integer status;

    // 版权等级
    protected Integer copyRight;

    // 编号
    protected Integer number;

    // 名称
    protected String name;

    // 名称首字母
    protected String acronym;

    // 名称首字母长度
    protected Integer acronymLength;

    // 演唱者
    protected String singerNames;

    // 文件格式
    protected String format;

    // 网络地址
    protected String url;

    // 标签
    protected String tag;

    // 类型，如歌曲的type_id，100 自定义歌曲，200 自定义乐谱
    protected Integer type;

    // 类型名称
    protected String typeName;

    // 是否加密
    protected Boolean encrypted;

    // 是否已下载
    protected Boolean download;

    // 是否已收藏
    protected Boolean favorite;

    // 价格
    protected Double price;

    // 更新时间
    protected String updateTime;

    public Media() {
    }

    /**
     * Reads in the order writeToParcel writes; nullable values carry a presence byte first.
     */
    protected Media(Parcel in) {
        id = readInteger(in);
        status = readInteger(in);
        copyRight = readInteger(in);
        number = readInteger(in);
        name = in.readString();
        acronym = in.readString();
        acronymLength = readInteger(in);
        singerNames = in.readString();
        format = in.readString();
        url = in.readString();
        tag = in.readString();
        type = readInteger(in);
        typeName = in.readString();
        encrypted = readBoolean(in);
        download = readBoolean(in);
        favorite = readBoolean(in);
        // Double has no helper, so the presence byte is handled inline here; a 0 byte means null
        // and no double follows.
        if (in.readByte() == 0) {
            price = null;
        } else {
            price = in.readDouble();
        }
        updateTime = in.readString();
    }

    /**
     * Any change of order here must be mirrored in Media(Parcel); a mismatch shifts every later
     * field, including those that subclasses append.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeInteger(dest, id);
        writeInteger(dest, status);
        writeInteger(dest, copyRight);
        writeInteger(dest, number);
        dest.writeString(name);
        dest.writeString(acronym);
        writeInteger(dest, acronymLength);
        dest.writeString(singerNames);
        dest.writeString(format);
        dest.writeString(url);
        dest.writeString(tag);
        writeInteger(dest, type);
        dest.writeString(typeName);
        writeBoolean(dest, encrypted);
        writeBoolean(dest, download);
        writeBoolean(dest, favorite);
        if (price == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(price);
        }
        dest.writeString(updateTime);
    }

    /**
     * Pairs with writeInteger: a leading 0 means null with no int after it, and any other byte is
     * followed by the int.
     */
    private static Integer readInteger(Parcel in) {
        return in.readByte() == 0 ? null : in.readInt();
    }

    private static void writeInteger(Parcel dest, Integer value) {
        if (value == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(value);
        }
    }

    // 0: null, 1: false, 2: true
    private static Boolean readBoolean(Parcel in) {
        byte b = in.readByte();
        return b == 0 ? null : b == 2;
    }

    private static void writeBoolean(Parcel dest, Boolean value) {
        // One byte covers all three states, so a null flag survives the round trip instead of
        // turning into false.
        dest.writeByte((byte) (value == null ? 0 : value ? 2 : 1));
    }

    /**
     * Implementations return a new row; ImageScore, for one, sets the media kind code instead of
     * copying the type field.
     */
    public abstract DownloadMedia convertDownloadMedia();

    public abstract DemandMedia convertDemandMedia();

    /**
     * A media from the catalogue is usable once it has a number; the empty objects the queries
     * emit for "not found" have none.
     */
    public boolean isValid() {
        return number != null && number > 0;
    }

    /**
     * These flag getters all treat a missing value as false, so they are safe to call on partly
     * filled rows.
     */
    public boolean isLocal() {
        return download != null && download;
    }

    public boolean isFavorite() {
        return favorite != null && favorite;
    }

    public boolean isEncrypted() {
        return encrypted != null && encrypted;
    }

    /**
     * 媒体类型：1 歌曲，2 乐谱，3 图片谱
     */
    public Integer getMediaType() {
        // The checks run song first, then music score, then image score. Media itself returns
        // null, because all three checks default to false until a subclass overrides one.
        if (isSong()) {
            return MediaConstants.Type.SONG;
        } else if (isMusicScore()) {
            return MediaConstants.Type.MUSIC_SCORE;
        } else if (isImageScore()) {
            return MediaConstants.Type.IMAGE_SCORE;
        }
        return null;
    }

    /**
     * Media itself returns null here, so callers holding a plain Media must null-check the result.
     */
    public Song getSong() {
        return null;
    }

    public boolean isSong() {
        return false;
    }

    public boolean isMusicScore() {
        return false;
    }

    public boolean isImageScore() {
        return false;
    }
}
