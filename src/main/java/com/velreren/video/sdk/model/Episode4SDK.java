/*
 * Carries one episode's video order string and passes it as a Parcel or by Java serialization;
 * QYTVEpisode copies the value out.
 */
package com.velreren.video.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Episode4SDK implements Parcelable, Serializable {

	private static final long serialVersionUID = 1L;
	private String videoOrder;

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.videoOrder);
	}

	public String getVideoOrder() {
		return this.videoOrder;
	}

	public void setVideoOrder(String videoOrder) {
		this.videoOrder = videoOrder;
	}

	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<Episode4SDK> CREATOR = new Parcelable.Creator() {

		// Reads the single string written by writeToParcel; a null written there reads back as
		// null.
		public Episode4SDK createFromParcel(Parcel source) {
			Episode4SDK episode = new Episode4SDK();
			episode.videoOrder = source.readString();
			return episode;
		}

		public Episode4SDK[] newArray(int size) {
			return new Episode4SDK[size];
		}
	};


}
