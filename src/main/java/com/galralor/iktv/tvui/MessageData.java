/*
 * Holder for a TVUI message; Gson sets action, which stays null if the JSON lacks it.
 */
package com.galralor.iktv.tvui;

/**
 * JSON data (Gson) of a message subscribed from the TVUI app; action names what was recognised,
 * for example "music.x.positionone".
 */
public class MessageData {

    private String action;

    public String getAction() {
        return action;
    }

    @Override
    public String toString() {
        return "MessageData{action='" + action + "'}";
    }
}
