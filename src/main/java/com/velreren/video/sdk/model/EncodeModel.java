package com.velreren.video.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Collects the identifiers of an AlbumInfo4SDK. The parcel order is aid, cid, tid, vaid, vid, and
 * createFromParcel must match it.
 */
public class EncodeModel implements Parcelable, Serializable {

	private static final long serialVersionUID = 1L;
	private String aid;
	private int cid;
	private String tid;
	private String vaid;
	private String vid;

	public int getCid() {
		return this.cid;
	}

	public void setCid(int paramInt) {
		this.cid = paramInt;
	}

	public String getVaid() {
		return this.vaid;
	}

	public void setVaid(String paramString) {
		this.vaid = paramString;
	}

	public String getTid() {
		return this.tid;
	}

	public void setTid(String paramString) {
		this.tid = paramString;
	}

	public String getAid() {
		return this.aid;
	}

	public void setAid(String paramString) {
		this.aid = paramString;
	}

	public String getVid() {
		return this.vid;
	}

	public void setVid(String paramString) {
		this.vid = paramString;
	}

	public EncodeModel() {
	}

	/**
	 * The argument must be non-null. vid takes the value of getTvId(), which is the vId field, not
	 * vrsTvId; tid takes vrsTvId.
	 */
	public EncodeModel(AlbumInfo4SDK paramAlbumInfo) {
		setAid(paramAlbumInfo.getAlbumId());
		setCid(paramAlbumInfo.getVrsChnId());
		setTid(paramAlbumInfo.getVrsTvId());
		setVaid(paramAlbumInfo.getVrsAlbumId());
		setVid(paramAlbumInfo.getTvId());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel paramParcel, int paramInt) {
		paramParcel.writeString(this.aid);
		paramParcel.writeInt(this.cid);
		paramParcel.writeString(this.tid);
		paramParcel.writeString(this.vaid);
		paramParcel.writeString(this.vid);
	}

	public static final Parcelable.Creator<EncodeModel> CREATOR = new Parcelable.Creator() {


		public EncodeModel createFromParcel(Parcel paramParcel) {
			EncodeModel paramEncodeModel = new EncodeModel();
			paramEncodeModel.aid = paramParcel.readString();
			paramEncodeModel.cid = paramParcel.readInt();
			paramEncodeModel.tid = paramParcel.readString();
			paramEncodeModel.vaid = paramParcel.readString();
			paramEncodeModel.vid = paramParcel.readString();
			return paramEncodeModel;
		}

		public EncodeModel[] newArray(int paramInt) {
			return new EncodeModel[paramInt];
		}
	};
  
}
