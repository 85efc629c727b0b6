/*
 * Carries one album or video entry's fields (names, ids, pictures, rating text, episode counts and
 * timing values) and moves them between components as a Parcel or through Java serialization.
 * writeToParcel and CREATOR write and read the fields in one fixed sequence, so the two must
 * change together. isVertical and getRestVideoPlayTime derive values from the stored channel id
 * and the two play-time fields.
 */
package com.velreren.video.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * album info of view card
 */
public class AlbumInfo4SDK implements Parcelable, Serializable {

	/**
	 * Identifies the class version for Java serialization, which is independent of the Parcel
	 * layout in writeToParcel.
	 */
	private static final long serialVersionUID = 1L;
	private int vrsChnId;
	private String albumName;
	private String albumPhotoName;
	private String vrsTvId;
	private int startTime;
	private String albumPic;
	private String albumTvPic;
	private String vrsAlbumId;
	private String vId;
	private String albumId;
	/**
	 * Boxed so it can be passed as a Boolean; writeToParcel unboxes it, so it must not be set to
	 * null before parcelling.
	 */
	private Boolean isSeries = false;
	private String albumFocus = "";
	private String score = "";
	private String playCount = "";
	private String issueTime = "";
	private String tag = "";
	private String producer = "";
	private String desc = "";
	private int tvSet = 0;
	private int tvCount = 0;
	private int playOrder = 0;
	private int addTime;
	/**
	 * -1 marks the watched position as unset, and getRestVideoPlayTime then returns the whole
	 * playTime.
	 */
	private int videoPlayTime = -1;
	private int playTime = 0;

	public Boolean getIsSeries() {
		return this.isSeries;
	}

	public void setIsSeries(Boolean isSeries) {
		this.isSeries = isSeries;
	}

	public String getAlbumFocus() {
		return this.albumFocus;
	}

	public void setAlbumFocus(String albumFocus) {
		this.albumFocus = albumFocus;
	}

	public String getScore() {
		return this.score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getPlayCount() {
		return this.playCount;
	}

	public void setPlayCount(String playCount) {
		this.playCount = playCount;
	}

	public String getIssueTime() {
		return this.issueTime;
	}

	public void setIssueTime(String issueTime) {
		this.issueTime = issueTime;
	}

	public String getTag() {
		return this.tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getProducer() {
		return this.producer;
	}

	public void setProducer(String producer) {
		this.producer = producer;
	}

	public String getDesc() {
		return this.desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getTvSet() {
		return this.tvSet;
	}

	public void setTvSet(int tvSet) {
		this.tvSet = tvSet;
	}

	public int getTvCount() {
		return this.tvCount;
	}

	public void setTvCount(int tvCount) {
		this.tvCount = tvCount;
	}

	public int getPlayOrder() {
		return this.playOrder;
	}

	public void setPlayOrder(int playOrder) {
		this.playOrder = playOrder;
	}

	public int getVrsChnId() {
		return this.vrsChnId;
	}

	public void setVrsChnId(int vrsChnId) {
		this.vrsChnId = vrsChnId;
	}

	public String getVrsAlbumId() {
		return this.vrsAlbumId;
	}

	public void setVrsAlbumId(String vrsAlbumId) {
		this.vrsAlbumId = vrsAlbumId;
	}

	public String getVrsTvId() {
		return this.vrsTvId;
	}

	public void setVrsTvId(String vrsTvId) {
		this.vrsTvId = vrsTvId;
	}

	public String getAlbumId() {
		return this.albumId;
	}

	public void setAlbumId(String albumId) {
		this.albumId = albumId;
	}

	public String getAlbumName() {
		return this.albumName;
	}

	public void setAlbumName(String albumName) {
		this.albumName = albumName;
	}

	public String getAlbumPhotoName() {
		return this.albumPhotoName;
	}

	public void setAlbumPhotoName(String albumPhotoName) {
		this.albumPhotoName = albumPhotoName;
	}

	public String getAlbumPic() {
		return this.albumPic;
	}

	/**
	 * Reads albumTvPic; the matching setter is setAlbumTvPic.
	 */
	public String getTvPic() {
		return this.albumTvPic;
	}

	public void setAlbumPic(String albumPic) {
		this.albumPic = albumPic;
	}

	public void setAlbumTvPic(String albumTvPic) {
		this.albumTvPic = albumTvPic;
	}

	public int getStartTime() {
		return this.startTime;
	}

	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Each field is written in the exact sequence CREATOR reads it back, and albumTvPic comes
	 * last, after the int timing fields. Inserting or moving a write without the same change in
	 * createFromParcel shifts every later value.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.vrsChnId);
		dest.writeString(this.albumName);
		dest.writeString(this.albumPhotoName);
		dest.writeString(this.vrsTvId);
		dest.writeInt(this.startTime);
		dest.writeString(this.albumPic);
		dest.writeString(this.vrsAlbumId);
		dest.writeString(this.vId);
		dest.writeString(this.albumId);
		// The Boolean travels as an int, 1 for true and 0 for false, because it is written with
		// writeInt.
		int i = 0;
		if (this.isSeries.booleanValue()) {
			i = 1;
		}
		dest.writeInt(i);
		dest.writeString(this.albumFocus);
		dest.writeString(this.score);
		dest.writeString(this.playCount);
		dest.writeString(this.issueTime);
		dest.writeString(this.tag);
		dest.writeString(this.producer);
		dest.writeString(this.desc);
		dest.writeInt(this.tvSet);
		dest.writeInt(this.tvCount);
		dest.writeInt(this.playOrder);
		dest.writeInt(this.addTime);
		dest.writeInt(this.videoPlayTime);
		dest.writeInt(this.playTime);
		dest.writeString(this.albumTvPic);
	}

	/**
	 * Reads vId; the tv id is stored under that field and written to the Parcel right after
	 * vrsAlbumId.
	 */
	public String getTvId() {
		return this.vId;
	}

	/**
	 * Stores into vId, which EncodeModel later copies as its vid through getTvId.
	 */
	public void setTvId(String vId) {
		this.vId = vId;
	}

	public int getAddTime() {
		return this.addTime;
	}

	public void setAddTime(int addTime) {
		this.addTime = addTime;
	}
    
	/**
	 * Rebuilds an instance by assigning fields straight from the Parcel, skipping the setters, in
	 * the same sequence writeToParcel used.
	 */
	public static final Parcelable.Creator<AlbumInfo4SDK> CREATOR = new Parcelable.Creator() {
		   public AlbumInfo4SDK createFromParcel(Parcel source) {
		     AlbumInfo4SDK info = new AlbumInfo4SDK();
		     info.vrsChnId = source.readInt();
		     info.albumName = source.readString();
		     info.albumPhotoName = source.readString();
		     info.vrsTvId = source.readString();
		     info.startTime = source.readInt();
		     info.albumPic = source.readString();
		     info.vrsAlbumId = source.readString();
		     info.vId = source.readString();
		     info.albumId = source.readString();
		     boolean isSeries = false;
		     // Only exactly 1 counts as true; any other stored int reads as false.
		     if (source.readInt() == 1)
		       isSeries = true;
		     info.isSeries = Boolean.valueOf(isSeries);
		     info.albumFocus = source.readString();
		     info.score = source.readString();
		     info.playCount = source.readString();
		     info.issueTime = source.readString();
		     info.tag = source.readString();
		     info.producer = source.readString();
		     info.desc = source.readString();
		     info.tvSet = source.readInt();
		     info.tvCount = source.readInt();
		     info.playOrder = source.readInt();
		     info.addTime = source.readInt();
		     info.videoPlayTime = source.readInt();
		     info.playTime = source.readInt();
		     info.albumTvPic = source.readString();
		     return info;
		   }

		   public AlbumInfo4SDK[] newArray(int size) {
		     return new AlbumInfo4SDK[size];
		   }
		 };

	/**
	 * True only when vrsChnId is 1, 2 or 4; every other channel id, including the default 0, gives
	 * false.
	 */
	public boolean isVertical() {
		return (this.vrsChnId == 1) || (this.vrsChnId == 2)
				|| (this.vrsChnId == 4);
	}

	/**
	 * Subtracts the recorded position from the total; for example, playTime 3600 and videoPlayTime
	 * 1200 give 2400. With the -1 default it returns playTime unchanged, and a position past the
	 * total gives a negative result.
	 */
	public int getRestVideoPlayTime() {
		if (this.videoPlayTime == -1) {
			return this.playTime;
		}
		return this.playTime - this.videoPlayTime;
	}

	public void setVideoPlayTime(int videoPlayTime) {
		this.videoPlayTime = videoPlayTime;
	}

	public void setPlayTime(int playTime) {
		this.playTime = playTime;
	}
}
