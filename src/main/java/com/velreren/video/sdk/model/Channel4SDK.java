package com.velreren.video.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Parcel order is id, name, picUrl, layout, bkUrl, isVirtual, iconUrl; writeToParcel and CREATOR
 * must stay in step.
 */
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

	public Channel4SDK(String id, String name, String picUrl, int layout,
			String bkUrl, String iconUrl) {
		super();
		mId = id;
		mName = name;
		mPicUrl = picUrl;
		mLayout = layout;
		mBkUrl = bkUrl;

		// The icon URL goes through its setter, while the other fields are assigned directly;
		// mIsVirtual stays false.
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

	public void writeToParcel(Parcel paramParcel, int paramInt) {
		paramParcel.writeString(this.mId);
		paramParcel.writeString(this.mName);
		paramParcel.writeString(this.mPicUrl);
		paramParcel.writeInt(this.mLayout);
		paramParcel.writeString(this.mBkUrl);
		// The boolean is sent as 1 or 0, and the reader accepts only 1 as true.
		paramParcel.writeInt(this.mIsVirtual ? 1 : 0);
		paramParcel.writeString(getIconUrl());
	}

	public static final Parcelable.Creator<Channel4SDK> CREATOR = new Parcelable.Creator() {
		public Channel4SDK createFromParcel(Parcel paramParcel) {
			Channel4SDK localChannelInfo = new Channel4SDK();
			localChannelInfo.mId = paramParcel.readString();
			localChannelInfo.mName = paramParcel.readString();
			localChannelInfo.mPicUrl = paramParcel.readString();
			localChannelInfo.mLayout = paramParcel.readInt();
			localChannelInfo.mBkUrl = paramParcel.readString();
			localChannelInfo.mIsVirtual = (paramParcel.readInt() == 1);
			localChannelInfo.mIconUrl = paramParcel.readString();
			return localChannelInfo;
		}

		public Channel4SDK[] newArray(int paramInt) {
			return new Channel4SDK[paramInt];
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

	public void setIconUrl(String mIconUrl) {
		this.mIconUrl = mIconUrl;
	}
}
