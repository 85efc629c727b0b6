/*
 * Control panel contract: visibility query and progress updates.
 */
package com.galralor.iktv.video;

public interface VideoViewControlPanel {
	public boolean isShowing();
	public void updateProress(int currentTime, int duration);
}
