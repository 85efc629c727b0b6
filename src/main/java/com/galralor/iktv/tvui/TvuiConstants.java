/*
 * Holds the string keys the TV UI code matches against, as compile-time constants in a class that
 * is never instantiated. The keys fall into groups by prefix: remote key messages, kmusic.x. song
 * commands and list openers, mediacontrol.x. playback controls, dotted DUI.MediaController names,
 * and a second ACTION_ set that reuses many command values. Java inlines static final String
 * literals into the classes that read them, so any class using a changed value must be recompiled.
 * Constants with equal text can be swapped in any equals or switch test, since only the text is
 * compared.
 */
package com.galralor.iktv.tvui;

public class TvuiConstants {
    /**
     * The prefix is the leading text of both key messages below, so a startsWith test on it
     * accepts keydown and keyup alike.
     */
    public static final String MESSAGE_REMOTER_PREFIX = "remoter";
    public static final String MESSAGE_REMOTER_KEYDOWN = "remoter.c.keydown";
    public static final String MESSAGE_REMOTER_KEYUP = "remoter.c.keyup";

    /**
     * Song-level commands share the kmusic.x. prefix followed by a verb; COMMAND_POSITION is a
     * single key, unlike the ten numbered ACTION_POSITION keys further down.
     */
    public static final String COMMAND_CUT_SONG = "kmusic.x.cutsong";
    public static final String COMMAND_SYNC_BY_MIC = "kmusic.x.synchronize";
    public static final String COMMAND_DELETE_SONG = "kmusic.x.deletesong";
    public static final String COMMAND_DOWNLOAD_SONG = "kmusic.x.downloadsong";
    public static final String COMMAND_TOP_SONG = "kmusic.x.stick";
    public static final String COMMAND_FAVORITE_SONG = "kmusic.x.collectionsong";
    public static final String COMMAND_POSITION = "kmusic.x.position";

    public static final String COMMAND_SINGER_LIST = "kmusic.x.singerlist";
    public static final String COMMAND_LOCAL_SONGS = "kmusic.x.openlocallist";
    public static final String COMMAND_DOWNLOAD_SONGS   = "kmusic.x.opendownloadlist";
    public static final String COMMAND_FAVORITE_SONGS   = "kmusic.x.opencollectlist";
    public static final String COMMAND_ORDER_SONGS   = "kmusic.x.openrecordsongs";
    public static final String COMMAND_SEARCH  = "kmusic.x.search";
    /**
     * COMMAND_SYNC differs from COMMAND_SYNC_BY_MIC only in its ending, synchronizedsongs against
     * synchronize, so they are easy to swap by mistake.
     */
    public static final String COMMAND_SYNC = "kmusic.x.synchronizedsongs";
    public static final String COMMAND_ORDER_SONG_BY_SINGER = "kmusic.x.opensingerchoose";
    public static final String COMMAND_ORDER_SONG_BY_PHONE = "kmusic.x.openphonechoose";
    public static final String COMMAND_ORDER_SONG_BY_LANGUAGE = "kmusic.x.openlanguages";
    public static final String COMMAND_ORDER_SONG_BY_VARIETY = "kmusic.x.openvariety";
    public static final String COMMAND_ORDER_SONG_BY_TOPIC = "kmusic.x.opensubjectclassification";

    /**
     * Playback controls use the mediacontrol.x. prefix.
     */
    public static final String COMMAND_FULLSCREEN = "mediacontrol.x.fullscreen";
    public static final String COMMAND_EXIT_FULLSCREEN = "mediacontrol.x.cancelfullscreen";
    public static final String COMMAND_ACCOMPANY = "mediacontrol.x.accompany";
    public static final String COMMAND_ORIGINAL_SINGER = "mediacontrol.x.originalsinger";
    public static final String COMMAND_NEXT = "mediacontrol.x.next";
    public static final String COMMAND_PREV_PAGE = "mediacontrol.x.prevpage";
    public static final String COMMAND_NEXT_PAGE = "mediacontrol.x.nextpage";
    public static final String COMMAND_FASTFORWARD = "mediacontrol.x.fastforward";
    public static final String COMMAND_FASTBACKWARD = "mediacontrol.x.fastbackward";
    public static final String COMMAND_PLAY = "mediacontrol.x.play";
    public static final String COMMAND_RESUME_PLAY = "mediacontrol.x.resumeplay";
    public static final String COMMAND_REPLAY = "mediacontrol.x.replay";
    public static final String COMMAND_PAUSE = "mediacontrol.x.pause";
    /**
     * This key sits with the playback controls but carries the kmusic.x. prefix, and its text
     * equals ACTION_HOME_PAGE.
     */
    public static final String COMMAND_HOME_PAGE = "kmusic.x.homepage";

    /**
     * These keys use a dotted DUI.MediaController namespace rather than the x-separated form, so
     * none of them equals a mediacontrol.x. key.
     */
    public static final String COMMAND_DHS_PLAY = "DUI.MediaController.Play";
    public static final String COMMAND_DHS_FORWARD = "DUI.MediaController.Forward";
    public static final String COMMAND_DHS_BACKWARD = "DUI.MediaController.Backward";
    public static final String COMMAND_DHS_PAUSE = "DUI.MediaController.Pause";
    public static final String COMMAND_DHS_NEXT = "DUI.MediaController.Next";
    /**
     * Page turning maps to a name one level deeper, under TV.SelectFocus.
     */
    public static final String COMMAND_DHS_TURN_PAGE = "DUI.MediaController.TV.SelectFocus";

    /**
     * Each key from here through ACTION_NEXT_PAGE has the same text as the COMMAND_ key of the
     * same suffix, e.g. ACTION_PLAY and COMMAND_PLAY are both mediacontrol.x.play.
     */
    public static final String ACTION_HOME_PAGE = "kmusic.x.homepage";
    public static final String ACTION_FULLSCREEN = "mediacontrol.x.fullscreen";
    public static final String ACTION_EXIT_FULLSCREEN = "mediacontrol.x.cancelfullscreen";
    public static final String ACTION_ACCOMPANY = "mediacontrol.x.accompany";
    public static final String ACTION_ORIGINAL_SINGER = "mediacontrol.x.originalsinger";
    public static final String ACTION_PLAY = "mediacontrol.x.play";
    public static final String ACTION_PAUSE = "mediacontrol.x.pause";
    public static final String ACTION_NEXT = "mediacontrol.x.next";
    public static final String ACTION_REPLAY = "mediacontrol.x.replay";
    public static final String ACTION_FASTFORWARD = "mediacontrol.x.fastforward";
    public static final String ACTION_FASTBACKWARD = "mediacontrol.x.fastbackward";
    public static final String ACTION_PREV_PAGE = "mediacontrol.x.prevpage";
    public static final String ACTION_NEXT_PAGE = "mediacontrol.x.nextpage";
    /**
     * The value equals COMMAND_SYNC_BY_MIC, not COMMAND_SYNC.
     */
    public static final String ACTION_SYNC = "kmusic.x.synchronize";
    /**
     * From here on the keys use the music.x. prefix, which is not kmusic.x., so ACTION_CUT_SONG
     * and COMMAND_CUT_SONG are different strings.
     */
    public static final String ACTION_CUT_SONG = "music.x.cutsong";
    /**
     * The ten position keys spell their numbers as words, so a key cannot be built by appending an
     * index; map index 3 to ACTION_POSITION_THREE by hand.
     */
    public static final String ACTION_POSITION_ONE = "music.x.positionone";
    public static final String ACTION_POSITION_TWO = "music.x.positiontwo";
    public static final String ACTION_POSITION_THREE = "music.x.positionthree";
    public static final String ACTION_POSITION_FOUR = "music.x.positionfour";
    public static final String ACTION_POSITION_FIVE = "music.x.positionfive";
    public static final String ACTION_POSITION_SIX = "music.x.positionsix";
    public static final String ACTION_POSITION_SEVEN = "music.x.positionseven";
    public static final String ACTION_POSITION_EIGHT = "music.x.positioneight";
    public static final String ACTION_POSITION_NINE = "music.x.positionnine";
    public static final String ACTION_POSITION_TEN = "music.x.positionten";
    public static final String ACTION_RECORD_SONGS = "music.x.recordsongs";

}
