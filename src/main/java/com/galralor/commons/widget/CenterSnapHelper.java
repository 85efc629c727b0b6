package com.galralor.commons.widget;

import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * Snaps the item nearest to the centre of the list into the centre when a scroll or fling
 * ends. LinearSnapHelper measures from the laid-out item positions, which ViewPagerLayoutManager
 * keeps at the items' real places, and scrolls by the remaining distance.
 */
public class CenterSnapHelper extends LinearSnapHelper {
}
