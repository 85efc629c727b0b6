/*
 * Copies an Episode4SDK's video order at construction and keeps it as a serializable value with
 * its own setter.
 */
package com.velreren.video.sdk.model;

import java.io.Serializable;

public class QYTVEpisode implements Serializable {

	private static final long serialVersionUID = 1L;
	private String videoOrder;

	public QYTVEpisode(Episode4SDK episode) {
		setVideoOrder(episode.getVideoOrder());
	}

	public String getVideoOrder() {
		return this.videoOrder;
	}

	public void setVideoOrder(String videoOrder) {
		this.videoOrder = videoOrder;
	}
}
