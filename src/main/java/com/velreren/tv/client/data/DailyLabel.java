/*
 * Holds a channel id, a tag-set string and a name, and sends them through Android parcels by
 * packing the three fields into a Bundle under fixed keys. writeToParcel fills a new Bundle
 * through writeBundle and writes it as one parcelable. CREATOR reads that Bundle back and restores
 * the fields through readBundle.
 */
package com.velreren.tv.client.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DailyLabel implements Parcelable,Serializable {

    /**
     * writeBundle and readBundle both use these keys, so renaming one breaks reading of parcels
     * written with the old name.
     */
    private static final String KEY_CHANNELID = "channelId";
    private static final String KEY_TAGSET = "tagSet";
    private static final String KEY_NAME = "name";

    private static final long serialVersionUID = 1L;
    private int mChannelId;
    private String mTagSet;
    private String mName;

    public int getChannelId() {
        return mChannelId;
    }

    public void setChannelId(int channelId) {
        this.mChannelId = channelId;
    }

    public String getTagSet() {
        return mTagSet;
    }

    public void setTagSet(String tagSet) {
        this.mTagSet = tagSet;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    protected void writeBundle(Bundle bundle) {
        bundle.putInt(KEY_CHANNELID, mChannelId);
        bundle.putString(KEY_TAGSET, mTagSet);
        bundle.putString(KEY_NAME, mName);
    }

    protected void readBundle(Bundle bundle) {
        // If a key is absent, the channel id reads as 0 and the strings read as null.
        mChannelId = bundle.getInt(KEY_CHANNELID);
        mTagSet = bundle.getString(KEY_TAGSET);
        mName = bundle.getString(KEY_NAME);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle b = new Bundle();
        writeBundle(b);
        dest.writeParcelable(b, 0);
    }

    public static final Parcelable.Creator<DailyLabel> CREATOR = new Creator<DailyLabel>() {

        public final DailyLabel createFromParcel(Parcel source) {
            // The order must match writeToParcel, which writes a single Bundle and nothing else.
            Bundle b = source.readParcelable(DailyLabel.class.getClassLoader());
            b.setClassLoader(DailyLabel.class.getClassLoader());
            DailyLabel dailyLabel = new DailyLabel();
            dailyLabel.readBundle(b);
            return dailyLabel;
        }

        public final DailyLabel[] newArray(int size) {
            return new DailyLabel[size];
        }
    };
}
