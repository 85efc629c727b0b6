/*
 * Describes a channel by id, name, picture, background and icon URLs, a layout number and a
 * virtual flag, and passes it between components as a Parcel or by Java serialization.
 * writeToParcel and CREATOR handle the fields in one fixed sequence, and QYTVChannel reads its
 * data through the getters.
 */
package com.velreren.video.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Channel4SDK implements Parcelable, Serializable {

	private static final long serialVersionUID = 1L;
	private String mId;
	private String mName;
	private String mPicUrl;
	private int mLayout;
	private String mBkUrl;
	private String mIconUrl;

	private boolean mIsVirtual;

	public Channel4SDK() {

	}

	/**
	 * Sets every field except mIsVirtual, which stays false until setIsVirtual is called.
	 */
	public Channel4SDK(String id, String name, String picUrl, int layout,
			String bkUrl, String iconUrl) {
		super();
		mId = id;
		mName = name;
		mPicUrl = picUrl;
		mLayout = layout;
		mBkUrl = bkUrl;

		setIconUrl(iconUrl);
	}

	public String getPicUrl() {
		return this.mPicUrl;
	}

	public String getId() {
		return this.mId;
	}

	public String getName() {
		return this.mName;
	}

	public int getLayout() {
		return this.mLayout;
	}

	public String getBkUrl() {
		return this.mBkUrl;
	}

	public boolean getIsVirtual() {
		return this.mIsVirtual;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * The write sequence must mirror createFromParcel; the virtual flag goes as 1 or 0, and the
	 * icon URL is written last.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.mId);
		dest.writeString(this.mName);
		dest.writeString(this.mPicUrl);
		dest.writeInt(this.mLayout);
		dest.writeString(this.mBkUrl);
		dest.writeInt(this.mIsVirtual ? 1 : 0);
		dest.writeString(getIconUrl());
	}

	public static final Parcelable.Creator<Channel4SDK> CREATOR = new Parcelable.Creator() {
		public Channel4SDK createFromParcel(Parcel source) {
			// Uses the no-arg constructor and assigns fields directly, so no setter runs while
			// reading.
			Channel4SDK channel = new Channel4SDK();
			channel.mId = source.readString();
			channel.mName = source.readString();
			channel.mPicUrl = source.readString();
			channel.mLayout = source.readInt();
			channel.mBkUrl = source.readString();
			// Only 1 restores true; any other int gives false.
			channel.mIsVirtual = (source.readInt() == 1);
			channel.mIconUrl = source.readString();
			return channel;
		}

		public Channel4SDK[] newArray(int size) {
			return new Channel4SDK[size];
		}
	};

	public void setId(String id) {
		this.mId = id;
	}

	public void setName(String name) {
		this.mName = name;
	}

	public void setPicUrl(String picUrl) {
		this.mPicUrl = picUrl;
	}

	public void setLayout(int layout) {
		this.mLayout = layout;
	}

	public void setBkUrl(String bkUrl) {
		this.mBkUrl = bkUrl;
	}

	public void setIsVirtual(boolean isVirtual) {
		this.mIsVirtual = isVirtual;
	}

	public String getIconUrl() {
		return mIconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.mIconUrl = iconUrl;
	}
}
