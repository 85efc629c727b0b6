/*
 * Holds a read-only snapshot of an album for callers, copied from an AlbumInfo4SDK when
 * constructed. The vertical flag and the remaining play time are computed once at that moment, so
 * later changes to the source object do not show here.
 */
package com.velreren.video.sdk.model;

import com.velreren.video.sdk.image.Image;

import java.io.Serializable;

public class QYTVAlbum implements Serializable {

	private static final long serialVersionUID = 1L;
	private String mAlbumName;
	private String mPhotoName;
	private int mStartTime;
	private String mAlbumPic;
	private String mAlbumId;
	private String mVrsAlbumId;
	private String mVrsTvId;
	private int mAddTime;
	private boolean mIsVertical;
	private int mRestTime;
	private int mPlayOrder;
	private String mIssueTime;
	private String mAlbumFocus;

	/**
	 * The album id comes from strAlbumId, not from info.getAlbumId(), so the caller picks which id
	 * is kept. With info having playTime 3600 and videoPlayTime 1200, mRestTime becomes 2400.
	 */
	public QYTVAlbum(AlbumInfo4SDK info, String strAlbumId) {
		this.mAlbumName = info.getAlbumName();
		this.mStartTime = info.getStartTime();
		this.mPhotoName = info.getAlbumPhotoName();
		this.mAlbumPic = info.getAlbumPic();
		this.mAlbumId = strAlbumId;
		this.mVrsAlbumId = info.getVrsAlbumId();
		this.mVrsTvId = info.getVrsTvId();
		this.mAddTime = info.getAddTime();
		this.mIsVertical = info.isVertical();
		this.mRestTime = info.getRestVideoPlayTime();
		this.mPlayOrder = info.getPlayOrder();
		this.mIssueTime = info.getIssueTime();
		this.mAlbumFocus = info.getAlbumFocus();
		this.mAlbumTVPic = info.getTvPic();
	}

	/**
	 * Leaves every string null and every number 0; mIsVertical is not assigned here and keeps its
	 * default of false.
	 */
	public QYTVAlbum() {
		this.mAlbumName = null;
		this.mPhotoName = null;
		this.mStartTime = 0;
		this.mAlbumPic = null;
		this.mAlbumId = null;
		this.mVrsAlbumId = null;
		this.mVrsTvId = null;
		this.mAddTime = 0;
		this.mRestTime = 0;
		this.mPlayOrder = 0;
		this.mIssueTime = null;
		this.mAlbumFocus = null;
		this.mAlbumTVPic = null;
	}

	public String getName() {
		return this.mAlbumName;
	}

	/**
	 * Returns a fresh Image on each call, built without any of this album's fields.
	 */
	public Image getImage() {
		return new Image();
	}

	public int getStartTime() {
		return this.mStartTime;
	}

	public String getAlbumName() {
		return this.mAlbumName;
	}

	public String getAlbumPhotoName() {
		return this.mPhotoName;
	}

	public String getAlbumId() {
		return this.mAlbumId;
	}

	public String getVrsAlbumId() {
		return this.mVrsAlbumId;
	}

	public String getVrsTvId() {
		return this.mVrsTvId;
	}

	public String getAlbumPic() {
		return this.mAlbumPic;
	}

	public int getAddTime() {
		return this.mAddTime;
	}

	public boolean isVertical() {
		return this.mIsVertical;
	}

	public int getRestVideoPlayTime() {
		return this.mRestTime;
	}

	public int getPlayOrder() {
		return this.mPlayOrder;
	}

	public String getIssueTime() {
		return this.mIssueTime;
	}

	public String getAlbumFocus() {
		return this.mAlbumFocus;
	}

	/**
	 * Declared after the methods but set by both constructors, like the other fields.
	 */
	private String mAlbumTVPic;

	public String getTVPic() {
		return mAlbumTVPic;
	}
}
