/*
 * Defines string constants for voice functions and skills, media control, volume, list operations
 * and list screens. Each value is a dotted path of three segments, such as volume.adjust.up. The
 * first segment names the area, the middle one an action word, and the last one, in camelCase, the
 * target. Many values are made of tokens that MPCommandConstants also defines: Type.MEDIA,
 * Func.CONTROL and Key.NEXT spell media.control.next, so changing a token on one side breaks that
 * match. The class holds only constants, with no state or methods.
 */
package com.galralor.lancy.ai.constants;

/**
 * Every value below is distinct, and new ones must stay distinct too: two equal strings could not
 * both be case labels in a string switch, and an equals test could not tell them apart.
 */
public class CommandConstants {

    /**语音功能、技能**/

    public static final String FUNCTION_LAUNCH_KTV = "function.launch.ktv";
    /**
     * Launch commands differ only in their last segment (ktv, vod, dsp, tvlive), so a match on the
     * first two segments alone cannot separate them.
     */
    public static final String FUNCTION_LAUNCH_VOD = "function.launch.vod";
    public static final String FUNCTION_LAUNCH_DSP = "function.launch.dsp";
    public static final String FUNCTION_LAUNCH_TVLIVE = "function.launch.tvlive";
    public static final String FUNCTION_PLAY_NEXTCHANNEL = "function.play.nextChannel";
    public static final String FUNCTION_PLAY_PREVCHANNEL = "function.play.prevChannel";
    public static final String FUNCTION_SHOW_HOME_PAGE = "function.show.homePage";
    public static final String FUNCTION_SCAN_CODE = "function.scan.code";

    public static final String FUNCTION_SYNC_SONG = "function.sync.song";
    public static final String FUNCTION_UPDATE_SONG = "function.update.song";
    public static final String FUNCTION_ENTER_FULLSCREEN = "function.enter.fullscreen";
    public static final String FUNCTION_EXIT_FULLSCREEN = "function.exit.fullscreen";
    public static final String FUNCTION_TOGGLE_FULLSCREEN = "function.toggle.fullscreen";
    /**
     * Casing in the last segment is part of the value: offLineWakeUp has a capital L, so a
     * case-sensitive comparison with offlineWakeUp fails.
     */
    public static final String FUNCTION_STOP_OFFLINEWAKEUP = "function.stop.offLineWakeUp";
    public static final String FUNCTION_START_OFFLINEWAKEUP = "function.start.offLineWakeUp";
    public static final String FUNCTION_PLAY_PROMPT_TONE = "function.play.promptTone";
    public static final String FUNCTION_SEARCH_MUSIC_SCORE = "function.search.musicScore";
    public static final String FUNCTION_SEARCH_IMAGE_SCORE = "function.search.imageScore";
    /**
     * score, musicScore and imageScore are three separate search values, and none of them is a
     * prefix of another.
     */
    public static final String FUNCTION_SEARCH_SCORE = "function.search.score";
    public static final String FUNCTION_SEARCH_SONG = "function.search.song";
    public static final String FUNCTION_SEARCH_DANCE = "function.search.dance";


    /**媒体指令**/

    public static final String MEDIA_CONTROL_VOICE_ON = "media.control.voiceOn";
    /**
     * media.control.voiceOn is a prefix of media.control.voiceOnOff, so a startsWith test for
     * voiceOn would also accept voiceOnOff.
     */
    public static final String MEDIA_CONTROL_VOICE_OFF = "media.control.voiceOff";
    public static final String MEDIA_CONTROL_PLAY_PAUSE = "media.control.playPause";
    public static final String MEDIA_CONTROL_NEXT = "media.control.next";
    public static final String MEDIA_CONTROL_PREV = "media.control.prev";
    public static final String MEDIA_CONTROL_RESTART= "media.control.restart";
    public static final String MEDIA_CONTROL_FORWARD = "media.control.forward";
    public static final String MEDIA_CONTROL_REWIND = "media.control.rewind";
    /**
     * media.control.play is likewise a prefix of media.control.playPause, and play, pause and
     * playPause are three different values.
     */
    public static final String MEDIA_CONTROL_PLAY = "media.control.play";
    public static final String MEDIA_CONTROL_PAUSE = "media.control.pause";
    public static final String MEDIA_CONTROL_VOICE_ON_OFF = "media.control.voiceOnOff";

    /**音量调节**/

    public static final String VOLUME_ADJUST_TOGGLEMUTE = "volume.adjust.toggleMute";
    /**
     * Each last segment of the volume.adjust values (toggleMute, mute, unmute, set, up, down, max,
     * min) also exists as an MPCommandConstants.Key value with the same spelling.
     */
    public static final String VOLUME_ADJUST_MUTE = "volume.adjust.mute";
    public static final String VOLUME_ADJUST_UNMUTE = "volume.adjust.unmute";
    public static final String VOLUME_ADJUST_SET = "volume.adjust.set";
    public static final String VOLUME_ADJUST_UP = "volume.adjust.up";
    public static final String VOLUME_ADJUST_DOWN = "volume.adjust.down";
    public static final String VOLUME_ADJUST_MAX = "volume.adjust.max";
    public static final String VOLUME_ADJUST_MIN = "volume.adjust.min";

    /**列表操作**/

    public static final String LIST_OPE_ORDER = "list.ope.order";
    /**
     * Of the list.ope last segments, order, delete, top and favorite also exist as
     * MPCommandConstants.Func values, but select and the page moves do not.
     */
    public static final String LIST_OPE_SELECT = "list.ope.select";
    public static final String LIST_OPE_FAVORITE = "list.ope.favorite";
    public static final String LIST_OPE_DELETE = "list.ope.delete";
    public static final String LIST_OPE_TOP = "list.ope.top";
    public static final String LIST_OPE_PREV_PAGE = "list.ope.prevPage";
    public static final String LIST_OPE_NEXT_PAGE = "list.ope.nextPage";
    public static final String LIST_OPE_CLOSE_PAGE = "list.ope.closePage";

    /**列表**/

    public static final String LIST_SHOW_SONG = "list.show.song";
    /**
     * All list.show values share one prefix, so only the last segment tells the screens apart.
     */
    public static final String LIST_SHOW_LANGUAGE = "list.show.language";
    public static final String LIST_SHOW_SINGER = "list.show.singer";
    public static final String LIST_SHOW_FAVORITE_SONG = "list.show.favoriteSong";
    public static final String LIST_SHOW_FAVORITES = "list.show.favorites";
    public static final String LIST_SHOW_FINISHED_SONG = "list.show.finishedSong";
    public static final String LIST_SHOW_HOT_SONG= "list.show.hotSong";
    public static final String LIST_SHOW_LOCAL_SONG= "list.show.localSong";
    public static final String LIST_SHOW_ORDER_SONG= "list.show.orderSong";
    public static final String LIST_SHOW_NEW_SONG = "list.show.newSong";
    public static final String LIST_SHOW_HOT_AND_NEW_SONG = "list.show.hotAndNewSong";
    public static final String LIST_SHOW_FREQUENT_SONG = "list.show.frequentSong";
    public static final String LIST_SHOW_TOPIC = "list.show.topic";
    public static final String LIST_SHOW_TIKTOK_SONG = "list.show.tiktokSong";
    public static final String LIST_SHOW_DOWNLOAD = "list.show.download";
    public static final String LIST_SHOW_VARIETY = "list.show.variety";

    /**
     * A suffix test on Dance would miss danceActivities, jittebug, danceDaren and goldTeachers,
     * even though they are grouped here.
     */
    public static final String LIST_SHOW_SQUARE_DANCE = "list.show.squareDance";
    public static final String LIST_SHOW_RECOMMEND_DANCE = "list.show.recommendDance";
    public static final String LIST_SHOW_DANCE_ACTIVITIES = "list.show.danceActivities";
    public static final String LIST_SHOW_SHUFFLE_DANCE = "list.show.shuffleDance";
    public static final String LIST_SHOW_SOCIAL_DANCE = "list.show.socialDance";
    public static final String LIST_SHOW_LATIN_DANCE = "list.show.latinDance";
    public static final String LIST_SHOW_FOLK_DANCE = "list.show.folkDance";
    public static final String LIST_SHOW_MODERN_DANCE = "list.show.modernDance";
    public static final String LIST_SHOW_JIAMUSI_DANCE = "list.show.jiamusiDance";
    public static final String LIST_SHOW_CHACHA_DANCE = "list.show.chachaDance";
    public static final String LIST_SHOW_EXCHANGE_DANCE = "list.show.exchangeDance";
    public static final String LIST_SHOW_JITTEBUG = "list.show.jittebug";
    public static final String LIST_SHOW_BELLY_DANCE = "list.show.bellyDance";
    public static final String LIST_SHOW_TIBETAN_DANCE = "list.show.tibetanDance";
    public static final String LIST_SHOW_CLASSICAL_DANCE = "list.show.classicalDance";
    public static final String LIST_SHOW_DANCE_DAREN = "list.show.danceDaren";
    public static final String LIST_SHOW_GOLD_TEACHERS = "list.show.goldTeachers";
    public static final String LIST_SHOW_NATIONAL_DANCE = "list.show.nationalDance";
    public static final String LIST_SHOW_EXCLUSIVE_DANCE = "list.show.exclusiveDance";

    public static final String LIST_SHOW_HEALTH_VIDEO = "list.show.healthVideo";
    public static final String LIST_SHOW_SLIMNASTICS = "list.show.slimnastics";
    public static final String LIST_SHOW_YOGA = "list.show.yoga";
    /**
     * A constant's name does not always give its value's casing: TAICHI holds taiChi, and
     * FUNCTION_PLAY_NEXTCHANNEL holds nextChannel, so use the constant rather than a string built
     * from the name.
     */
    public static final String LIST_SHOW_TAICHI = "list.show.taiChi";
    public static final String LIST_SHOW_SETTING_UP_EXERCISE = "list.show.settingUpExercise";
    public static final String LIST_SHOW_HEALTH_EXERCISES = "list.show.healthExercises";

}
