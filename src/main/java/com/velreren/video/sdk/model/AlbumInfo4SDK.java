package com.velreren.video.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * album info of view card
 */
public class AlbumInfo4SDK implements Parcelable, Serializable {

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
	 * A boxed Boolean: writeToParcel calls booleanValue(), so setting it to null makes parcelling
	 * throw.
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
	 * The value -1 means "not set", and getRestVideoPlayTime treats it specially.
	 */
	private int videoPlayTime = -1;
	private int playTime = 0;

	public Boolean getIsSeries() {
		return this.isSeries;
	}

	public void setIsSeries(Boolean paramBoolean) {
		this.isSeries = paramBoolean;
	}

	public String getAlbumFocus() {
		return this.albumFocus;
	}

	public void setAlbumFocus(String paramString) {
		this.albumFocus = paramString;
	}

	public String getScore() {
		return this.score;
	}

	public void setScore(String paramString) {
		this.score = paramString;
	}

	public String getPlayCount() {
		return this.playCount;
	}

	public void setPlayCount(String paramString) {
		this.playCount = paramString;
	}

	public String getIssueTime() {
		return this.issueTime;
	}

	public void setIssueTime(String paramString) {
		this.issueTime = paramString;
	}

	public String getTag() {
		return this.tag;
	}

	public void setTag(String paramString) {
		this.tag = paramString;
	}

	public String getProducer() {
		return this.producer;
	}

	public void setProducer(String paramString) {
		this.producer = paramString;
	}

	public String getDesc() {
		return this.desc;
	}

	public void setDesc(String paramString) {
		this.desc = paramString;
	}

	public int getTvSet() {
		return this.tvSet;
	}

	public void setTvSet(int paramInt) {
		this.tvSet = paramInt;
	}

	public int getTvCount() {
		return this.tvCount;
	}

	public void setTvCount(int paramInt) {
		this.tvCount = paramInt;
	}

	public int getPlayOrder() {
		return this.playOrder;
	}

	public void setPlayOrder(int paramInt) {
		this.playOrder = paramInt;
	}

	public int getVrsChnId() {
		return this.vrsChnId;
	}

	public void setVrsChnId(int paramInt) {
		this.vrsChnId = paramInt;
	}

	public String getVrsAlbumId() {
		return this.vrsAlbumId;
	}

	public void setVrsAlbumId(String paramString) {
		this.vrsAlbumId = paramString;
	}

	public String getVrsTvId() {
		return this.vrsTvId;
	}

	public void setVrsTvId(String paramString) {
		this.vrsTvId = paramString;
	}

	public String getAlbumId() {
		return this.albumId;
	}

	public void setAlbumId(String paramString) {
		this.albumId = paramString;
	}

	public String getAlbumName() {
		return this.albumName;
	}

	public void setAlbumName(String paramString) {
		this.albumName = paramString;
	}

	public String getAlbumPhotoName() {
		return this.albumPhotoName;
	}

	public void setAlbumPhotoName(String paramString) {
		this.albumPhotoName = paramString;
	}

	public String getAlbumPic() {
		return this.albumPic;
	}

	public String getTvPic() {
		return this.albumTvPic;
	}

	public void setAlbumPic(String paramString) {
		this.albumPic = paramString;
	}

	public void setAlbumTvPic(String paramString) {
		this.albumTvPic = paramString;
	}

	public int getStartTime() {
		return this.startTime;
	}

	public void setStartTime(int paramInt) {
		this.startTime = paramInt;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * The order of writes is the wire format; createFromParcel must read the same fields in
	 * exactly this sequence. albumTvPic was placed last, after the ints.
	 */
	public void writeToParcel(Parcel paramParcel, int paramInt) {
		paramParcel.writeInt(this.vrsChnId);
		paramParcel.writeString(this.albumName);
		paramParcel.writeString(this.albumPhotoName);
		paramParcel.writeString(this.vrsTvId);
		paramParcel.writeInt(this.startTime);
		paramParcel.writeString(this.albumPic);
		paramParcel.writeString(this.vrsAlbumId);
		paramParcel.writeString(this.vId);
		paramParcel.writeString(this.albumId);
		// The flag is sent as an int: 1 for true, 0 for false.
		int i = 0;
		if (this.isSeries.booleanValue()) {
			i = 1;
		}
		paramParcel.writeInt(i);
		paramParcel.writeString(this.albumFocus);
		paramParcel.writeString(this.score);
		paramParcel.writeString(this.playCount);
		paramParcel.writeString(this.issueTime);
		paramParcel.writeString(this.tag);
		paramParcel.writeString(this.producer);
		paramParcel.writeString(this.desc);
		paramParcel.writeInt(this.tvSet);
		paramParcel.writeInt(this.tvCount);
		paramParcel.writeInt(this.playOrder);
		paramParcel.writeInt(this.addTime);
		paramParcel.writeInt(this.videoPlayTime);
		paramParcel.writeInt(this.playTime);
		paramParcel.writeString(this.albumTvPic);
	}

	public String getTvId() {
		return this.vId;
	}

	public void setTvId(String paramString) {
		this.vId = paramString;
	}

	public int getAddTime() {
		return this.addTime;
	}

	public void setAddTime(int paramInt) {
		this.addTime = paramInt;
	}
    
	/**
	 * A raw Creator type, so its methods override only through erasure; keep the signatures exact.
	 */
	public static final Parcelable.Creator<AlbumInfo4SDK> CREATOR = new Parcelable.Creator() {
		   public AlbumInfo4SDK createFromParcel(Parcel paramParcel) {
		     AlbumInfo4SDK localAlbumInfo = new AlbumInfo4SDK();
		     localAlbumInfo.vrsChnId = paramParcel.readInt();
		     localAlbumInfo.albumName = paramParcel.readString();
		     localAlbumInfo.albumPhotoName = paramParcel.readString();
		     localAlbumInfo.vrsTvId = paramParcel.readString();
		     localAlbumInfo.startTime = paramParcel.readInt();
		     localAlbumInfo.albumPic = paramParcel.readString();
		     localAlbumInfo.vrsAlbumId = paramParcel.readString();
		     localAlbumInfo.vId = paramParcel.readString();
		     localAlbumInfo.albumId = paramParcel.readString();
		     boolean bool = false;
		     // Only 1 reads as true; any other int becomes false.
		     if (paramParcel.readInt() == 1)
		       bool = true;
		     localAlbumInfo.isSeries = Boolean.valueOf(bool);
		     localAlbumInfo.albumFocus = paramParcel.readString();
		     localAlbumInfo.score = paramParcel.readString();
		     localAlbumInfo.playCount = paramParcel.readString();
		     localAlbumInfo.issueTime = paramParcel.readString();
		     localAlbumInfo.tag = paramParcel.readString();
		     localAlbumInfo.producer = paramParcel.readString();
		     localAlbumInfo.desc = paramParcel.readString();
		     localAlbumInfo.tvSet = paramParcel.readInt();
		     localAlbumInfo.tvCount = paramParcel.readInt();
		     localAlbumInfo.playOrder = paramParcel.readInt();
		     localAlbumInfo.addTime = paramParcel.readInt();
		     localAlbumInfo.videoPlayTime = paramParcel.readInt();
		     localAlbumInfo.playTime = paramParcel.readInt();
		     localAlbumInfo.albumTvPic = paramParcel.readString();
		     return localAlbumInfo;
		   }

		   public AlbumInfo4SDK[] newArray(int paramInt) {
		     return new AlbumInfo4SDK[paramInt];
		   }
		 };

	/**
	 * Channel ids 1, 2 and 4 count as vertical; every other id, including the default 0, does not.
	 */
	public boolean isVertical() {
		return (this.vrsChnId == 1) || (this.vrsChnId == 2)
				|| (this.vrsChnId == 4);
	}

	/**
	 * For example, playTime 3600 and videoPlayTime 600 give 3000. When videoPlayTime is -1 the
	 * whole playTime is returned. No clamping is done, so the result can be negative.
	 */
	public int getRestVideoPlayTime() {
		if (this.videoPlayTime == -1) {
			return this.playTime;
		}
		return this.playTime - this.videoPlayTime;
	}

	public void setVideoPlayTime(int paramInt) {
		this.videoPlayTime = paramInt;
	}

	public void setPlayTime(int paramInt) {
		this.playTime = paramInt;
	}
}
