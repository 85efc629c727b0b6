/*
 * Groups short string tokens into three nested classes: Type for areas such as media or volume,
 * Func for actions, and Key for targets and results. The tokens match segments of many
 * CommandConstants values; for example, Type.FUNCTION, Func.SHOW and Key.HOME_PAGE spell
 * function.show.homePage. The nested classes are static and hold only constants, so a value is
 * read as MPCommandConstants.Key.NEXT without any instance.
 */
package com.galralor.lancy.ai.constants;

public class MPCommandConstants
{
    /**
     * global, voice, remoter, dsp and ktv begin no CommandConstants value, while list, which
     * begins many of them, is defined in Func rather than Type.
     */
    public static final class Type
    {
        public static final String GLOBAL 	 = "global";
        public static final String FUNCTION  = "function";
        public static final String VOICE 	 = "voice";
        public static final String MEDIA 	 = "media";
        public static final String REMOTER 	 = "remoter";
        public static final String DSP 		 = "dsp";
        public static final String VOLUME 	 = "volume";
        public static final String KTV 		 = "ktv";
    }

    public static final class Func
    {
        public static final String LIST 	      = "list";
        public static final String ORDER 	      = "order";
        public static final String SHOW 	      = "show";
        public static final String ENTER 	      = "enter";
        public static final String EXIT 	      = "exit";
        public static final String TOGGLE 	      = "toggle";
        public static final String ADD 		  = "add";
        public static final String SYNC 	      = "sync";
        public static final String CLEAR 	      = "clear";
        public static final String DELETE 	      = "delete";
        public static final String TOP 		  = "top";
        public static final String FAVORITE 	  = "favorite";
        public static final String QUERY 	 	  = "query";
        /**
         * Func.PLAY and Func.SET have the same values as Key.PLAY and Key.SET, so a bare play or
         * set string does not show which class it came from.
         */
        public static final String PLAY  	 	  = "play";
        public static final String CONTROL	 	  = "control";
        public static final String HANDSHAKE 	  = "handShake";
        public static final String SET  	      = "set";
    }

    /**
     * Some keys are prefixes of others: musicEQ of musicEQState, musicEQMode and musicEQModes;
     * promptTone of promptTones; otherItem of otherItems; voiceOn of voiceOnOff; and play of
     * playPause. Only a comparison of whole values separates them.
     */
    public static final class Key
    {
        public static final String HOME_PAGE 	= "homePage";
        public static final String FULLSCREEN 	= "fullscreen";
        public static final String MUSIC_EQ 	= "musicEQ";
        /**
         * localSongs and orderSongs end in s, unlike localSong and orderSong in CommandConstants,
         * so they do not match those segments.
         */
        public static final String LOCAL_SONGS 	= "localSongs";
        public static final String ORDER_SONGS 	= "orderSongs";
        public static final String FAVORITE_SONGS 	  = "favoriteSongs";
        public static final String MUSIC_EFFECT 	  = "musicEffect";
        public static final String MIC_EFFECT 	 	  = "micEffect";
        public static final String PROMPT_TONE 	 	  = "promptTone";
        public static final String MUSIC_EFFECTITEMS  = "musicEffectItems";
        public static final String MIC_EFFECTITEMS 	  = "micEffectItems";
        public static final String PROMPT_TONES 	  = "promptTones";
        public static final String MUSIC_EQ_STATE 	  = "musicEQState";
        public static final String MUSIC_EQ_MODE 	  = "musicEQMode";
        public static final String MUSIC_EQ_MODES 	  = "musicEQModes";
        public static final String SONGS 	  = "songs";
        public static final String SINGERS 	  = "singers";
        /**
         * up, down, max and min match the last segments of the volume.adjust values in
         * CommandConstants.
         */
        public static final String UP 	      = "up";
        public static final String DOWN 	  = "down";
        public static final String MAX 		  = "max";
        public static final String MIN 	      = "min";
        public static final String OTHER_ITEM 	 	= "otherItem";
        public static final String OTHER_ITEMS 	 	= "otherItems";
        public static final String VOICE_ON 	 	= "voiceOn";
        public static final String VOICE_OFF 	 	= "voiceOff";
        public static final String PLAY_PAUSE 	 	= "playPause";
        public static final String NEXT 	 	    = "next";
        public static final String PREV				= "prev";
        public static final String RESTART 	 	    = "restart";
        public static final String PLAY 	 	    = "play";
        public static final String PAUSE 	 	    = "pause";
        public static final String VOICE_ON_OFF 	  = "voiceOnOff";
        public static final String TOGGLE_MUTE 	 	  = "toggleMute";
        public static final String MUTE 	 	      = "mute";
        public static final String UNMUTE 	 	      = "unmute";
        public static final String SET 	 	      = "set";
        public static final String SUCCESS 	 	      = "success";
        public static final String FAIL 	 	      = "fail";
    }
}
