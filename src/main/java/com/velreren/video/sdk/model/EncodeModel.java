/*
 * Groups five video ids (aid, cid, tid, vaid, vid) and passes them as a Parcel or by Java
 * serialization. The copying constructor fills them from an AlbumInfo4SDK, and writeToParcel and
 * CREATOR move them in the same fixed sequence.
 */
package com.velreren.video.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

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

	public void setCid(int cid) {
		this.cid = cid;
	}

	public String getVaid() {
		return this.vaid;
	}

	public void setVaid(String vaid) {
		this.vaid = vaid;
	}

	public String getTid() {
		return this.tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getAid() {
		return this.aid;
	}

	public void setAid(String aid) {
		this.aid = aid;
	}

	public String getVid() {
		return this.vid;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public EncodeModel() {
	}

	/**
	 * Copies albumId to aid, vrsChnId to cid, vrsTvId to tid, vrsAlbumId to vaid, and the tv id
	 * from getTvId to vid; the album must not be null.
	 */
	public EncodeModel(AlbumInfo4SDK albumInfo) {
		setAid(albumInfo.getAlbumId());
		setCid(albumInfo.getVrsChnId());
		setTid(albumInfo.getVrsTvId());
		setVaid(albumInfo.getVrsAlbumId());
		setVid(albumInfo.getTvId());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * cid is written as an int between strings, and createFromParcel must read it in that same
	 * slot.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.aid);
		dest.writeInt(this.cid);
		dest.writeString(this.tid);
		dest.writeString(this.vaid);
		dest.writeString(this.vid);
	}

	public static final Parcelable.Creator<EncodeModel> CREATOR = new Parcelable.Creator() {


		public EncodeModel createFromParcel(Parcel source) {
			EncodeModel model = new EncodeModel();
			model.aid = source.readString();
			model.cid = source.readInt();
			model.tid = source.readString();
			model.vaid = source.readString();
			model.vid = source.readString();
			return model;
		}

		public EncodeModel[] newArray(int size) {
			return new EncodeModel[size];
		}
	};
  
}
