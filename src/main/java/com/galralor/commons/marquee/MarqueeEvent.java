/*
 * Wraps one MarqueeInfo, set in the constructor and afterwards only readable through the getter.
 */
package com.galralor.commons.marquee;

import com.galralor.commons.entity.MarqueeInfo;

public class MarqueeEvent {

    private MarqueeInfo mMarqueeInfo;

    public MarqueeEvent(MarqueeInfo marqueeInfo) {
        mMarqueeInfo = marqueeInfo;
    }

    public MarqueeInfo getMarqueeInfo() {
        return mMarqueeInfo;
    }
}
