/*
 * Turns recognized speech text into player, volume and navigation actions for the KTV app. init
 * reads the allowed list-position range from integer resources, then loads a JSON array of command
 * definitions from an asset into mCmdMap, keyed by command key. handleCommand tests the text
 * against those definitions in a fixed order. It checks a three-character song-search prefix, then
 * a four-character volume prefix, then the three-character 第X首 pattern, and last the whole phrase
 * as pinyin. Matches are acted on by posting events to RxBus or by calling SystemManager volume
 * methods directly. handleCommand depends on init having run, since mCmdMap is only assigned
 * there.
 */
package com.galralor.iktv.mdns;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.github.promeg.pinyinhelper.Pinyin;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.config.ItemConstants;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.MediaEvent;
import com.galralor.iktv.event.SongEvent;
import com.galralor.iktv.event.VideoViewEvent;
import com.galralor.iktv.event.VoiceEvent;
import com.galralor.iktv.helper.SystemManager;
import com.galralor.iktv.util.ConvertUtils;
import com.galralor.iktv.video.BaseVideoView;
import com.galralor.lancy.ai.dto.MPCommandDTO;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.galralor.iktv.mdns.MPVoiceCommandConstants.*;

public class MPVoiceManager {

    private static final String TAG = "MPVoiceManager";

    private static final boolean DEBUG = true;

    // Debug switch for command logs
    private static final boolean DEBUG_COMMANDS = false;

    private final Context mContext;

    /**
     * Single shared instance; it keeps the Context passed on the first getInstance call for
     * resource, string and SystemManager access.
     */
    private static MPVoiceManager mInstance;

    // Command map
    private Map<String, MPVoiceCommand> mCmdMap;

    // 点歌列表可操作的最小序号
    private int mListOpeOrderPositionMin;
    // 点歌列表可操作的最大序号
    private int mListOpeOrderPositionMax;

    // 点歌: 第X首
    private static final String SELECT_SONG_NUMBER_REGEX = "[一二三四五六七八九十]";
    // 音量: 音量为xx或调到xx
    private static final String VOLUME_INDEX_CHINESE_NUMBER_REGEX = "[零一二三四五六七八九十]{1,2}";

    private MPVoiceManager(Context context) {
        this.mContext = context;
    }

    /**
     * Lazily creates the instance with double-checked locking. The context argument is used only
     * by the call that creates the instance; later calls ignore it.
     */
    public static MPVoiceManager getInstance(Context context) {
        if (null == mInstance) {
            synchronized (MPVoiceManager.class) {
                if (null == mInstance) {
                    mInstance = new MPVoiceManager(context);
                }
            }
        }

        return mInstance;
    }

    /**
     * Must invoke this method after constructor is invoked.
     */
    public void init() {
        // Loads the position range before the command table; both must be in place before any
        // handleCommand call.
        initData();

        initCommands();
    }

    private void initData() {
        // Inclusive bounds for 第X首 selection: selectByNumber posts nothing for a number outside
        // [min, max].
        this.mListOpeOrderPositionMin = mContext.getResources().getInteger(R.integer.config_listOpeOrderPositionMin);

        this.mListOpeOrderPositionMax = mContext.getResources().getInteger(R.integer.config_listOpeOrderPositionMax);
    }

    private void initCommands() {
        // Parses cfg/mp_voice_commands.cfg from the app assets as a JSON array of MPVoiceCommand
        // objects. handleCommand later fetches entries by the MPVoiceCommandConstants keys and
        // reads their Chinese (zh) and pinyin (py) expression lists, so each key it looks up must
        // be present in the file.
        AssetManager assetManager = mContext.getResources().getAssets();

        InputStream in = null;

        String configStorage = "cfg/mp_voice_commands.cfg";

        try {
            in = assetManager.open(configStorage);
            // The buffer is sized by available() and filled by a single read, and the bytes are
            // decoded with the platform default charset.
            int length = in.available();
            byte[] buf = new byte[length];
            in.read(buf);

            String str = new String(buf);

            List<MPVoiceCommand> cmdList = JSONObject.parseArray(str, MPVoiceCommand.class);

            // When two entries share a key, the later one in the array replaces the earlier. On
            // IOException the trace is only printed and mCmdMap keeps its previous value, which is
            // null if no load has succeeded.
            mCmdMap = new HashMap<>();
            for (MPVoiceCommand cmd : cmdList) {
                mCmdMap.put(cmd.getKey(), cmd);
            }
            in.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void handleCommand(MPCommandDTO cmd) {
        // Only String payloads are handled. Any other type becomes null and is rejected by the
        // check below, as is text shorter than two characters.
        String valueStr = cmd.getValue() instanceof String ? (String) cmd.getValue() : null;

        if (TextUtils.isEmpty(valueStr) || valueStr.length() < 2) {
            LogUtils.error(TAG, "Invalid voice command, value is empty or too short...");
            return;
        }

        if (mCmdMap.isEmpty()) {
            LogUtils.error(TAG, "Invalid command map.");
            return;
        }

        // Song search compares the first three characters with the search expressions, first as
        // written and then as space-separated pinyin, so homophones of a listed prefix also match.
        // On a hit, everything from index 3 on is the query: a seven-character input with a
        // matching prefix passes its last four characters to searchSong.
        if (valueStr.length() > 3) {
            String regionStr = valueStr.substring(0, 3);
            if (mCmdMap.get(KEY_SEARCH_SONG).getZhExpresses().contains(regionStr)) {
                // 搜歌
                searchSong(valueStr.substring(3));
                return;
            }

            String regionPyStr = Pinyin.toPinyin(regionStr, CMD_PINYIN_SEPARATOR);
            if (mCmdMap.get(KEY_SEARCH_SONG).getPyExpresses().contains(regionPyStr)) {
                // 搜歌
                searchSong(valueStr.substring(3));
                return;
            }
        }

        // Volume set uses the same scheme with a four-character prefix and hands the remainder to
        // setVolume. Search is tested first, so text that matches both prefixes is treated as a
        // search.
        if (valueStr.length() > 4) {
            // 声音调到
            String regionStr = valueStr.substring(0, 4);
            if (mCmdMap.get(KEY_VOLUME_SET).getZhExpresses().contains(regionStr)) {
                setVolume(valueStr.substring(4));
                return;
            }

            String regionPyStr = Pinyin.toPinyin(regionStr, CMD_PINYIN_SEPARATOR);
            if (mCmdMap.get(KEY_VOLUME_SET).getPyExpresses().contains(regionPyStr)) {
                setVolume(valueStr.substring(4));
                return;
            }
        }

        // Exactly three characters give three pinyin syllables. The first must be a prefix
        // expression and the third a suffix expression (the 第 and 首 of 第X首), and the middle
        // syllable is the number. For example, 第三首 passes the syllable for 三.
        if (valueStr.length() == 3) {
            // 第X首
            String pyStrArray[] = Pinyin.toPinyin(valueStr, CMD_PINYIN_SEPARATOR).split(CMD_PINYIN_SEPARATOR);

            if (mCmdMap.get(KEY_NUMBER_SELECT_PREFIX).getPyExpresses().contains(pyStrArray[0])
                    && mCmdMap.get(KEY_NUMBER_SELECT_SUFFIX).getPyExpresses().contains(pyStrArray[2])) {
                selectByNumber(pyStrArray[1]);
                return;
            }
        }

        // The full text is converted to pinyin once and checked against each command's pinyin
        // expressions in turn. The first match wins, so earlier keys take precedence if the config
        // lists one phrase under two keys.
        String pyStr = Pinyin.toPinyin(valueStr, CMD_PINYIN_SEPARATOR);

        LogUtils.debug(TAG, "Voice cmd pyExpress: [" + pyStr + "]");

        // Playback commands post a message event for on-screen text followed by a VideoViewEvent
        // control code. The previous-song phrase matches an empty branch, which only keeps it from
        // reaching handleKTVCommand.
        if (mCmdMap.get(KEY_PLAY).getPyExpresses().contains(pyStr)) {
            // 播放
            RxBus.getInstance().post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.play)));
            RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_PLAY));

        } else if (mCmdMap.get(KEY_PAUSE).getPyExpresses().contains(pyStr)) {
            // 暂停
            RxBus.getInstance().post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.pause)));
            RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_PAUSE));

        } else if (mCmdMap.get(KEY_PLAY_NEXT).getPyExpresses().contains(pyStr)) {
            // 下一首
            RxBus.getInstance().post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.msg_next_song)));
            RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_NEXT));

        } else if (mCmdMap.get(KEY_PLAY_PREV).getPyExpresses().contains(pyStr)) {
            // 上一首: 不处理

        } else if (mCmdMap.get(KEY_REPLAY).getPyExpresses().contains(pyStr)) {
            // 重唱
            RxBus.getInstance().post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.restart)));
            RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_RESTART));

        } else if (mCmdMap.get(KEY_VOICE_ON).getPyExpresses().contains(pyStr)) {
            // 开启伴唱
            RxBus.getInstance().post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.voice_on)));
            RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_SWITCH_VOICE_ON));
        } else if (mCmdMap.get(KEY_VOICE_OFF).getPyExpresses().contains(pyStr)) {
            // 关闭伴唱
            RxBus.getInstance().post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.voice_off)));
            RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_SWITCH_VOICE_OFF));

        } else if (mCmdMap.get(KEY_VOLUME_UP).getPyExpresses().contains(pyStr)) {
            // 声音加
            SystemManager.getInstance(mContext).adjustVolume(AudioManager.ADJUST_RAISE);

        } else if (mCmdMap.get(KEY_VOLUME_DOWN).getPyExpresses().contains(pyStr)) {
            // 声音减
            SystemManager.getInstance(mContext).adjustVolume(AudioManager.ADJUST_LOWER);

        } else if (mCmdMap.get(KEY_VOLUME_MAX).getPyExpresses().contains(pyStr)) {
            // 音量最大
            SystemManager.getInstance(mContext).setVolumeMax();

        } else if (mCmdMap.get(KEY_VOLUME_MIN).getPyExpresses().contains(pyStr)) {
            // 音量最小
            SystemManager.getInstance(mContext).setVolumeMin();

        } else if (mCmdMap.get(KEY_MUTE).getPyExpresses().contains(pyStr)) {
            // 打开静音
            SystemManager.getInstance(mContext).setVolumeMute(true);

        } else if (mCmdMap.get(KEY_UNMUTE).getPyExpresses().contains(pyStr)) {
            // 关闭静音
            SystemManager.getInstance(mContext).setVolumeMute(false);

        } else if (mCmdMap.get(KEY_NEXT_PAGE).getPyExpresses().contains(pyStr)) {
            // 下一页
            RxBus.getInstance().post(new CommonEvent.TurnPageEvent(CommonEvent.TurnPageEvent.NEXT_PAGE));

        } else if (mCmdMap.get(KEY_PREV_PAGE).getPyExpresses().contains(pyStr)) {
            // 上一页
            RxBus.getInstance().post(new CommonEvent.TurnPageEvent(CommonEvent.TurnPageEvent.PREV_PAGE));

        } else if (mCmdMap.get(KEY_ENTER_FULL_SCREEN).getPyExpresses().contains(pyStr)) {
            // 全屏播放
            RxBus.getInstance().post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.msg_full_screen)));
            // Full-screen switching posts VideoFullScreenEvent with true to enter and false to
            // leave; volume and page commands above post no message text.
            RxBus.getInstance().post(new CommonEvent.VideoFullScreenEvent(true));

        } else if (mCmdMap.get(KEY_EXIT_FULL_SCREEN).getPyExpresses().contains(pyStr)) {
            // 小屏播放
            RxBus.getInstance().post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.msg_exit_full_screen)));
            RxBus.getInstance().post(new CommonEvent.VideoFullScreenEvent(false));

        } else if (mCmdMap.get(KEY_HOME_PAGE).getPyExpresses().contains(pyStr)) {
            // 首页
            RxBus.getInstance().post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.msg_home_page)));
            RxBus.getInstance().post(new CommonEvent.HomePageEvent());

        } else if (mCmdMap.get(KEY_SYNC_SONGS).getPyExpresses().contains(pyStr)) {
            // 同步歌曲
            RxBus.getInstance().post(new VoiceEvent.ShowMessageEvent(mContext.getString(R.string.msg_sync)));
            RxBus.getInstance().post(new MediaEvent.SyncMediaEvent());

        } else {
            // Phrases that match none of the keys above are tried against the song-list screens.
            // Its boolean result is not read here, so a phrase matching nothing produces no action
            // and no log.
            handleKTVCommand(pyStr);
        }
    }

    /**
     * KTV related commands
     *
     * @param pyStr pinyin
     * @return whether the command was handled
     */
    private boolean handleKTVCommand(String pyStr) {
        // Each matched key posts a ShowFragmentEvent carrying the ItemConstants id of the screen
        // to open. Keys are tested in this order, the first match is used, and false is returned
        // when no key's pinyin expressions contain pyStr.
        boolean handled = false;

        if (mCmdMap.get(KEY_ORDERSONG_LIST).getPyExpresses().contains(pyStr)) {
            // 已点列表
            RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_DEMAND_MEDIAS));
            handled = true;

        } else if (mCmdMap.get(KEY_SINGERS).getPyExpresses().contains(pyStr)) {
            // 歌星点歌
            RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_SINGERS));
            handled = true;

        } else if (mCmdMap.get(KEY_TOPIC).getPyExpresses().contains(pyStr)) {
            // 主题点歌
            RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_TOPIC));
            handled = true;

        } else if (mCmdMap.get(KEY_VARIETY).getPyExpresses().contains(pyStr)) {
            // 综艺点歌
            RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_VARIETY));
            handled = true;

        } else if (mCmdMap.get(KEY_LANGUAGE).getPyExpresses().contains(pyStr)) {
            // 语种点歌
            RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_LANGUAGE));
            handled = true;

        } else if (mCmdMap.get(KEY_LOCAL_SONGS).getPyExpresses().contains(pyStr)) {
            // 本地点歌
            RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_LOCAL_MEDIAS));
            handled = true;

        } else if (mCmdMap.get(KEY_FAVORITE_SONGS).getPyExpresses().contains(pyStr)) {
            // 我的最爱
            RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_FAVORITE_MEDIAS));
            handled = true;

        } else if (mCmdMap.get(KEY_DOWNLOAD_SONGS).getPyExpresses().contains(pyStr)) {
            // 云盘下载
            RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_DOWNLOAD_MEDIAS));
            handled = true;

        } else if (mCmdMap.get(KEY_TIKTOK_SONGS).getPyExpresses().contains(pyStr)) {
            // 抖音热歌
            RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_TIKTOK_SONGS));
            handled = true;

        } else if (mCmdMap.get(KEY_HOT_NEW_SONGS).getPyExpresses().contains(pyStr)) {
            // 热门新歌
            RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_HOT_NEW_SONGS));
            handled = true;
        }
        return handled;
    }

    /**
     * A query ending in 的歌 is taken as a singer name with those two characters removed; otherwise
     * the whole query is a song title. For example, X的歌 gives singer X and song null, so the event
     * carries exactly one of the two fields.
     */
    private void searchSong(String cmd) {
        LogUtils.debug(TAG, "searchSong, cmd: " + cmd);

        String singer = null;
        String song = null;
        if (cmd.endsWith("的歌")) {
            // 歌手
            singer = cmd.substring(0, cmd.length() - 2);

        } else {
            // 歌曲
            song = cmd;
        }

        LogUtils.debug(TAG, "搜歌, singer: " + singer + ", song: " + song);
        // A query that is exactly 的歌 leaves an empty singer and a null song, so nothing is posted.
        if (TextUtils.isEmpty(singer) && TextUtils.isEmpty(song)) {
            LogUtils.warn(TAG, "Invalid singer or song......");
            return;
        }

        RxBus.getInstance().post(new SongEvent.SearchSongEvent(singer, song));
    }

    /**
     * Maps the middle syllable back to a Chinese numeral and accepts only a single character from
     * 一 to 十, so at most positions 1 to 10. For example, 第三首 gives 三 and then 3. If 3 is within
     * the configured range, NumberSelectEvent receives 2, because the event takes a zero-based
     * position.
     */
    private void selectByNumber(String pyNumber) {
        LogUtils.debug(TAG, "selectSongByNumber, pyNumber: " + pyNumber);

        String numberStr = ConvertUtils.pinyin2ChineseNumber(pyNumber);
        LogUtils.debug(TAG, "numberStr: " + numberStr);

        if (!numberStr.matches(SELECT_SONG_NUMBER_REGEX)) {
            LogUtils.error(TAG, "Invalid number......");
            return;
        }

        Integer number = ConvertUtils.chineseNumber2ArabicNumber(numberStr);
        LogUtils.debug(TAG, "第几首, number = " + number);

        if (number >= mListOpeOrderPositionMin && number <= mListOpeOrderPositionMax) {
            RxBus.getInstance().post(new CommonEvent.NumberSelectEvent(number - 1));
        }
    }

    /**
     * Accepts the remainder in three forms. ASCII digits with an optional minus are parsed
     * directly. One or two Chinese numerals are converted directly, for example 五十 becomes 50.
     * Anything else is turned into pinyin and mapped back to numerals syllable by syllable, which
     * recovers numbers recognized as homophones. -1 marks a failed conversion.
     */
    private void setVolume(String indexStr) {
        LogUtils.debug(TAG, "setVolume, indexStr: " + indexStr);
        int index;
        // A digit string beyond int range makes parseInt throw NumberFormatException, which
        // propagates to the caller. An explicit -1 is rejected like a failed conversion.
        if (indexStr.matches("^\\-?[0-9]+$")) {
            // 纯数字
            index = Integer.parseInt(indexStr);
        } else if (indexStr.matches(VOLUME_INDEX_CHINESE_NUMBER_REGEX)) {
            // 中文数字
            index = ConvertUtils.chineseNumber2ArabicNumber(indexStr);
        } else {
            // 拼音转换成中文数字
            String indexPYStr = Pinyin.toPinyin(indexStr, CMD_PINYIN_SEPARATOR);
            LogUtils.debug(TAG, "indexPYStr: " + indexPYStr);

            StringBuilder builder = new StringBuilder();
            String pyStrArray[] = indexPYStr.split(CMD_PINYIN_SEPARATOR);
            for (String PYStr : pyStrArray) {
                String convertStr = ConvertUtils.pinyin2ChineseNumber(PYStr);
                LogUtils.debug(TAG, "PYStr: " + PYStr + ", convertStr: " + convertStr);
                // The first syllable without a numeral mapping clears everything collected so far.
                // One unrecognized syllable therefore rejects the whole value instead of producing
                // a partial number.
                if (TextUtils.isEmpty(convertStr)) {
                    if (builder.length() > 0) {
                        builder.delete(0, builder.length());
                    }
                    break;
                }
                builder.append(convertStr);
            }
            if (builder.length() > 0) {
                index = ConvertUtils.chineseNumber2ArabicNumber(builder.toString());
            } else {
                index = -1;
            }
        }

        // Only -1 is rejected. Any other value, including other negatives, goes to
        // SystemManager.setVolume unchanged.
        if (index == -1) {
            LogUtils.error(TAG, "Invalid volume index......");
            return;
        }

        LogUtils.debug(TAG, "声音调到, index = " + index);
        SystemManager.getInstance(mContext).setVolume(index);
    }
}
