/*
 * Read-only holder for a TVUI command. Gson fills the fields, and a key missing from the JSON
 * leaves its field null.
 */
package com.galralor.iktv.tvui;

/**
 * JSON data (Gson) of a command subscribed from the TVUI app: the list position (1-based) for the
 * song operations, singer and song names for a search, and the page step (1 next, -1 previous)
 * for a page turn. All are sent as strings.
 */
public class CommandData {

    private String position;
    private String singerName;
    private String songName;
    private String page;

    /**
     * A string, so callers must parse it and handle null or non-numeric text; "1" is the first
     * row.
     */
    public String getPosition() {
        return position;
    }

    public String getSingerName() {
        return singerName;
    }

    public String getSongName() {
        return songName;
    }

    /**
     * Also a string: "-1" must be parsed before it can step back a page.
     */
    public String getPage() {
        return page;
    }

    @Override
    public String toString() {
        return "CommandData{position='" + position + "', singerName='" + singerName
                + "', songName='" + songName + "', page='" + page + "'}";
    }
}
