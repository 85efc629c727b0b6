/*
 * Holds a detail snapshot of an album (its names, picture, series flag, rating, play count, tags,
 * producer, description and episode counts), copied once from an AlbumInfo4SDK. It has only
 * getters, so the values stay as they were when the object was built.
 */
package com.velreren.video.sdk.model;

import com.velreren.video.sdk.image.Image;

import java.io.Serializable;

public class QYTVAlbumDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	private String mAlbumName;
	private int mStartTime;
	private String mPhotoName;
	private String mAlbumPic;
	private String mAlbumId;
	private Boolean isSeries;
	private String mAlbumFocus;
	private String mScore;
	private String mPlayCount;
	private String mIssueTime;
	private String mTag;
	private String mProducer;
	private String mDesc;
	private int mTvSet;
	private int mTvCount;
	private int mPlayOrder;

	/**
	 * albumId comes from the caller rather than from albumInfo, and the series flag is copied as
	 * the same Boolean.
	 */
	public QYTVAlbumDetail(AlbumInfo4SDK albumInfo,
			String albumId) {


		this.mAlbumName = albumInfo.getAlbumName();
		this.mStartTime = albumInfo.getStartTime();
		this.mPhotoName = albumInfo.getAlbumPhotoName();
		this.mAlbumPic = albumInfo.getAlbumPic();
		this.mAlbumId = albumId;
		this.isSeries = albumInfo.getIsSeries();
		this.mAlbumFocus = albumInfo.getAlbumFocus();
		this.mScore = albumInfo.getScore();
		this.mPlayCount = albumInfo.getPlayCount();
		this.mIssueTime = albumInfo.getIssueTime();
		this.mTag = albumInfo.getTag();
		this.mProducer = albumInfo.getProducer();
		this.mDesc = albumInfo.getDesc();
		this.mTvSet = albumInfo.getTvSet();
		this.mTvCount = albumInfo.getTvCount();
		this.mPlayOrder = albumInfo.getPlayOrder();
	}

	/**
	 * Leaves every field at its default, with the strings and the series Boolean null.
	 */
	public QYTVAlbumDetail() {

	}

	public String getName() {
		return this.mAlbumName;
	}

	public Image getImage() {
		return new Image();
	}

	public int getStartTime() {
		return this.mStartTime;
	}

	public String getAlbumPhotoName() {
		return this.mPhotoName;
	}

	public String getAlbumId() {
		return this.mAlbumId;
	}

	/**
	 * Unboxes the stored Boolean, so it works only after the copying constructor has set it; on an
	 * instance from the no-arg constructor, the null flag throws NullPointerException.
	 */
	public boolean isSeries() {
		return this.isSeries.booleanValue();
	}

	public String getAlbumFocus() {
		return this.mAlbumFocus;
	}

	public String getScore() {
		return this.mScore;
	}

	public String getPlayCount() {
		return this.mPlayCount;
	}

	public String getIssueTime() {
		return this.mIssueTime;
	}

	public String getTag() {
		return this.mTag;
	}

	public String getAlbumProducer() {
		return this.mProducer;
	}

	public String getAlbumDesc() {
		return this.mDesc;
	}

	public int getTvSet() {
		return this.mTvSet;
	}

	public int getTvCount() {
		return this.mTvCount;
	}

	public int getPlayOrder() {
		return this.mPlayOrder;
	}
}
