/*
 * Holds a song's id, number, name and singer names and lets Android pass it between components as
 * a Parcelable, with Lombok @Data supplying accessors, equals, hashCode and toString.
 * writeToParcel and the Parcel constructor must stay in step: each Integer goes out as a presence
 * byte, followed by the int only when it is non-null, and then come the two strings; CREATOR
 * rebuilds the object by reading that same sequence back.
 */
package com.galralor.iktv.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class BaseSong implements Parcelable {

    protected Integer id;
    protected Integer number;
    protected String name;
    protected String singerNames;

    public BaseSong() {

    }

    protected BaseSong(Parcel in) {
        // A zero flag means the writer had null and wrote no int, so reading an int here would
        // shift every later field.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            number = null;
        } else {
            number = in.readInt();
        }
        name = in.readString();
        singerNames = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (number == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(number);
        }
        dest.writeString(name);
        dest.writeString(singerNames);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseSong> CREATOR = new Creator<BaseSong>() {
        @Override
        public BaseSong createFromParcel(Parcel in) {
            return new BaseSong(in);
        }

        @Override
        public BaseSong[] newArray(int size) {
            return new BaseSong[size];
        }
    };
}
