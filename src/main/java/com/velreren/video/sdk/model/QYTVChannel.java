/*
 * Wraps a Channel4SDK and exposes its name, id, icon URL and virtual flag by delegation.
 */
package com.velreren.video.sdk.model;

import com.velreren.video.sdk.image.Image;

import java.io.Serializable;

public class QYTVChannel implements Serializable {

	private static final long serialVersionUID = 1L;
	private Channel4SDK mChannel;

	/**
	 * Leaves the channel null, so the delegating getters need setChannel4sdk to be called first.
	 */
	public QYTVChannel() {
	}

	/**
	 * Keeps a reference to the given channel, so its later changes show through the getters.
	 */
	public QYTVChannel(Channel4SDK channel) {
		setChannel4sdk(channel);
	}

	public String getName() {
		return mChannel.getName();
	}

	public Image getImage() {
		getChannel4sdk().getPicUrl();
		return new Image();
	}

	public Channel4SDK getChannel4sdk() {
		return mChannel;
	}

	public void setChannel4sdk(Channel4SDK channel4sdk) {
		this.mChannel = channel4sdk;
	}

	public boolean getIsVirtual() {
		return this.mChannel.getIsVirtual();
	}

	public String getChannelIconUrl() {
		return this.mChannel.getIconUrl();
	}

	public String getId() {
		return this.mChannel.getId();
	}
}
