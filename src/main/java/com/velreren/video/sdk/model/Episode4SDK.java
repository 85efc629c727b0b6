package com.velreren.video.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Carries one string only, so the parcel holds a single, possibly null, string.
 */
public class Episode4SDK implements Parcelable, Serializable {

	private static final long serialVersionUID = 1L;
	private String videoOrder;

	public void writeToParcel(Parcel paramParcel, int paramInt) {
		paramParcel.writeString(this.videoOrder);
	}

	public String getVideoOrder() {
		return this.videoOrder;
	}

	public void setVideoOrder(String paramString) {
		this.videoOrder = paramString;
	}

	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<Episode4SDK> CREATOR = new Parcelable.Creator() {

		public Episode4SDK createFromParcel(Parcel paramParcel) {
			Episode4SDK localEpisode = new Episode4SDK();
			localEpisode.videoOrder = paramParcel.readString();
			return localEpisode;
		}

		public Episode4SDK[] newArray(int paramInt) {
			return new Episode4SDK[paramInt];
		}
	};


}
