package com.galralor.commons.event;

/**
 * Events of the commons library posted on RxBus.
 */
public class CommonEvent {

    /**
     * Asks the shown activity to hide the navigation and status bars again.
     */
    public static class HideNavigationBarEvent {
    }
}
