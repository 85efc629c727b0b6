/*
 * Gathers the app's shared strings and numbers: store and key names, system property names,
 * setting keys, action and extra names, download hosts and URL pieces, date patterns, and the
 * number ranges that tell songs, custom media and scores apart. Nothing here holds state or runs
 * code; other code compares against these values or builds from them. Changing a string therefore
 * changes which stored entry, property or action the rest of the app reads or matches.
 */
package com.galralor.iktv.config;

public class Constants {
    /**
     * Store name that goes with the SP_KEY_* strings. The download server key's value is
     * 'downloadSongServerNumber', not a camel-case form of its constant name, and lookups go by
     * the value.
     */
    public static final String SP_NAME = "sp_ktv";
    public static final String SP_KEY_ACTIVATECODE = "activateCode";
    public static final String SP_KEY_PREFERRED_MEDIA_TYPE = "preferredMediaType";
    public static final String SP_KEY_DOWNLOAD_MEDIA_SERVER_NUMBER = "downloadSongServerNumber";

    /**
     * By Android convention, properties whose names start with 'ro.' are read-only once set, so
     * the app can read these but cannot change them at run time.
     */
    public static final String PROPERTY_KTV_DOWNLOAD_DEVICE = "ro.galralor.ktv.download_device";
    public static final String PROPERTY_KTV_SCORE = "ro.galralor.ktv.score";
    public static final String PROPERTY_KTV_AUTO_DELETE_SONGS = "ro.galralor.ktv.auto_delete_songs";
    public static final String PROPERTY_AUTO_PLAY_LOCAL_SONGS = "ro.galralor.ktv.play_local_songs";
    public static final String PROPERTY_ORDER_SONG_BY_VOICE = "ro.galralor.ktv.order_by_voice";
    public static final String PROPERTY_SHOW_APPLET_CODE_IN_FULL_SCREEN = "ro.galralor.ktv.show_acode_in_fs";
    public static final String PROPERTY_SYNC_ON_MEDIA = "ro.galralor.ktv.sync_on_media";
    public static final String PROPERTY_SYNC_ON_START = "ro.galralor.ktv.sync_on_start";

    /**
     * Android keeps 'persist.' properties across reboots.
     */
    public static final String PROPERTY_KTV_STORAGE_INFO = "persist.sys.ktv.storage_info";
    public static final String PROPERTY_KTV_UI_STYLE = "persist.sys.ktv.ui_style";
    public static final String PROPERTY_KTV_SHOW_SCORE = "persist.sys.ktv.show_score";
    public static final String PROPERTY_KTV_PREFERRED_MEDIA_TYPE = "persist.sys.ktv.preferred_media";
    public static final String PROPERTY_KTV_SUBSCRIBE_BATTERY_STATE = "persist.sys.ktv.subscribe_bs";
    public static final String PROPERTY_KTV_CONTROL_PHILIPPINES = "persist.sys.ktv.control_phi";
    public static final String PROPERTY_KTV_SHOW_CHINESE_OPERA = "persist.sys.ktv.show_cn_opera";
    public static final String PROPERTY_GRADING_SCORE = "persist.sys.ktv.show_gscore";
    /**
     * This one uses the 'sys.' prefix rather than 'persist.', so by Android convention it is not
     * kept across a reboot.
     */
    public static final String PROPERTY_ACTIVATED = "sys.galralor.iktv.activated";
    public static final String PROPERTY_QRCODE_ENABLE = "persist.sys.ktv.qrcode.enable";
    public static final String PROPERTY_DEBUG_1080P_MEDIA = "persist.sys.iktv.debug_1080p";

    /**
     * Setting keys, each with its meaning in the trailing comment. Most values are the constant
     * name in camel case. The exceptions are AUDO_UPDATE_SONGS ('autoUpdateSongs'),
     * SYNC_MEDIAS_ON_START ('syncSongsByLaunch'), SYNC_MEDIAS_ON_DEVICE ('syncSongsByDevice') and
     * the music and image score charge-mode keys, which leave out 'Score'.
     */
    public static final String AUTO_DELETE_SONGS = "autoDeleteSongs";     // 已完成歌曲自动删除
    public static final String AUTO_PLAY_LOCAL_SONGS = "autoPlayLocalSongs";     // 自动播放本地歌曲
    public static final String ORDER_SONG_BY_VOICE = "orderSongByVoice";     // 支持语音点歌
    public static final String SHOW_APPLET_CODE_IN_FULL_SCREEN = "showAppletCodeInFullScreen";     // 全屏显示小程序二维码
    public static final String ORDER_SONG_BY_MINI_PROGRAM = "orderSongByMiniProgram";     // 支持小程序点歌
    public static final String EXIT_BY_BACK = "exitByBack";     // 返回键退出应用
    public static final String AUDO_UPDATE_SONGS = "autoUpdateSongs";     // 自动更新本地歌曲
    public static final String SHOW_PHILIPPINES_SONGS = "showPhilippinesSongs";     // 显示菲律宾歌曲栏目
    public static final String DEVICE_MUSIC_SCORE_STATE = "deviceMusicScoreState";     // 音频伴奏谱状态
    public static final String DEVICE_IMAGE_SCORE_STATE = "deviceImageScoreState";     // 图片伴奏谱状态
    public static final String DEVICE_GRADING_SCORE_STATE = "deviceGradingScoreState";     // 评级分数状态
    public static final String DEVICE_CHINESE_OPERA_STATE = "deviceChineseOperaState";     // 戏曲状态
    public static final String DEVICE_SONG_COPY_RIGHT_LEVEL = "deviceSongCopyRightLevel";     // 正版歌曲播放授权
    public static final String DEVICE_SCORE_COPY_RIGHT_LEVEL = "deviceScoreCopyRightLevel";     // 正版谱子播放授权
    public static final String DEVICE_SPLASH_TIPS = "deviceSplashTips";     // 设备认证标识 用于开机提示信息
    public static final String DEVICE_MUSIC_SCORE_CHARGE_MODE = "deviceMusicChargeMode";     // 伴奏谱设备计费模式
    public static final String DEVICE_SONG_CHARGE_MODE = "deviceSongChargeMode";     // 视频谱设备计费模式
    public static final String DEVICE_IMAGE_SCORE_CHARGE_MODE = "deviceImageChargeMode";     // 图片谱设备计费模式
    public static final String DEVICE_CHARGE_MODE = "deviceChargeMode";     // 设备计费模式
    public static final String LOG_LEVEL = "logLevel";     // 日志等级
    public static final String DOWNLOAD_DEVICE = "downloadDevice";     // 歌曲下载位置
    public static final String SHOW_DOWNLOAD_SONG_MONITOR = "showDownloadSongMonitor";     // 显示下载歌曲监听
    public static final String PLAY_TTS = "playTTS";     // 语音播报
    public static final String VIDEO_AUTO_FULL_SCREEN = "videoAutoFullScreen";     // 视频自动全屏
    public static final String BG_AUTO_CHANGE = "bgAutoChange";     // 背景自动切换
    public static final String CUSTOM_PUBLIC_MEDIA = "customPublicMedia";     // 自定义公播视频
    public static final String SONG_COPY_RIGHT_SYNCHRONIZED = "songCopyRightSynchronized";     // 正版歌曲版权 已同步
    public static final String SYNC_MEDIAS_ON_START = "syncSongsByLaunch";     // 开机同步媒体文件
    public static final String SYNC_MEDIAS_ON_DEVICE = "syncSongsByDevice";     // 上传设备信息时同步媒体文件
    public static final String SHOW_PLAY_PROGRESS = "showPlayProgress";     // 显示歌曲或伴奏谱播放进度
    public static final String KEY_PROCESS = "process";
    public static final String KEY_RESUME = "resume";
    public static final String KEY_RECORD_LOG = "recordLog";
    public static final String KEY_WRITED_MAC = "writedMac";
    public static final String MODEL_CHANGHONG = "changhong";
    public static final String MODEL_ZHONGDA = "zhongda";
    /**
     * Action strings for the three download kinds. Together with ACTION_VOICE_STATE_CHANGE and
     * ACTION_UPDATE_KTV_SCORE they share one prefix and are matched as exact strings.
     */
    public static final String ACTION_DOWNLOAD_SONG = "com.galralor.action.DOWNLOAD_SONG";
    public static final String ACTION_DOWNLOAD_MUSIC_SCORE = "com.galralor.action.DOWNLOAD_MUSIC_SCORE";
    public static final String ACTION_DOWNLOAD_IMAGE_SCORE = "com.galralor.action.DOWNLOAD_IMAGE_SCORE";
    public static final String LOG_FILE = "GalralorIKTV.log";
    /**
     * EXTRA_KTV_SCORE_STATE and EXTRA_VOICE_STATE are both 'state', and EXTRA_SCORE has the same
     * value 'score' as KTV_SCORE, so the extra key alone does not show which feature a value
     * belongs to.
     */
    public static final String EXTRA_KTV_SCORE_STATE = "state";
    public static final String EXTRA_SCORE = "score";
    public static final String ACTION_VOICE_STATE_CHANGE = "com.galralor.action.ACTION_VOICE_STATE_CHANGE";
    public static final String EXTRA_VOICE_STATE = "state";
    /**
     * Written in the TEMPORAL_TIMESTAMP pattern, so it parses with that pattern to one second past
     * the start of the Unix epoch. In a time zone other than UTC, the resulting epoch millisecond
     * value shifts by that zone's offset.
     */
    public static final String BASE_DATE = "1970-01-01 00:00:01";

    public static final int HD_SONG_TYPE = 44;
    public static final int CUSTOM_SONG_TYPE = 100;
    public static final int CUSTOM_MUSIC_SCORE_TYPE = 200;

    public static final String EDITION_1080P_SONG = "HD";
    /**
     * Singer avatar pieces. The remote scheme already ends in '//', and 'singers' has no slashes,
     * so separators are needed between host, directory and file. The local prefix ends in '/', so
     * an avatar named 12 becomes '/system/media/singers/12.jpg'.
     */
    public static final String SINGER_AVATAR_URL_SCHEME = "http://";
    public static final String SINGER_AVATAR_URL_DIR = "singers";
    public static final String SINGER_AVATAR_LOCAL_URL_PREFIX = "/system/media/singers/";
    public static final String SINGER_AVATAR_EXTENSION = ".jpg";

    // 未知类型
    public static final int FILE_TYPE_UNKNOW = 0;
    // 图片类型
    public static final int FILE_TYPE_PICTURE = 1;
    // 音频类型
    public static final int FILE_TYPE_MUSIC = 2;
    // 视频类型
    public static final int FILE_TYPE_VIDEO = 3;
    // app类型
    public static final int FILE_TYPE_APP = 4;

    /**
     * MUISC_SCORE keeps its spelling as it stands, while its value is 'musicScore'.
     */
    public static final String KTV_SCORE = "score";                 //演唱打分
    public static final String MUISC_SCORE = "musicScore";          //音频伴奏谱
    public static final String IMAGE_SCORE = "imageScore";          //图片伴奏谱
    public static final String SONG = "song";                       //歌曲

    public static final String SONG_UPDATE_TIME = "songUpdateTime";         //歌曲更新时间
    public static final String MUSIC_SCORE_UPDATE_TIME = "musicScoreUpdateTime";    //音频伴奏谱更新时间
    public static final String IMAGE_SCORE_UPDATE_TIME = "imageScoreUpdateTime";    //图片伴奏谱更新时间
    public static final String SINGER_UPDATE_TIME = "singerUpdateTime";             //歌手更新版本
    public static final String SONG_HEAT_UPDATE_TIME = "songHeatUpdateTime";             //歌曲热度信息最后更新时间
    public static final String SONG_MODULE_ITEM_UPDATE_TIME = "songModuleItemUpdateTime";             //歌曲模块项目更新时间(包括歌曲分类等信息)
    public static final String SONG_STATUS_UPDATE_TIME = "songStatusUpdateTime";             //歌曲状态最后更新时间

    /**
     * Keys for the fake click counts. The defaults below give songs a base of 45000 and both score
     * kinds a base of 0.
     */
    public static final String SONG_FAKE_COUNT = "songFakeCount";         //歌曲假点击数
    public static final String MUSIC_SCORE_FAKE_COUNT = "musicScoreFakeCount";    //音频伴奏谱假点击数
    public static final String IMAGE_SCORE_FAKE_COUNT = "imageScoreFakeCount";    //图片伴奏谱假点击数
    public static final int DEF_SONG_FAKE_COUNT = 45000;            // 默认歌曲假点击基数
    public static final int DEF_MUSIC_SCORE_FAKE_COUNT = 0;     // 默认伴奏谱假点击基数
    public static final int DEF_IMAGE_SCORE_FAKE_COUNT = 0;     // 默认电子谱假点击基数

    /**
     * Small numbered groups, each starting at 0: storage info 0 to 2, UI style 0 to 1, score mode
     * 0 to 2, and score level 0 to 4, which is five levels.
     */
    public static final int STORAGE_INFO_0 = 0;
    public static final int STORAGE_INFO_1 = 1;
    public static final int STORAGE_INFO_2 = 2;

    public static final int KTV_UI_GALLERY = 0;
    public static final int KTV_UI_WIN_01 = 1;

    public static final int KTV_SCORE_DISABLE = 0;
    public static final int KTV_SCORE_FAKE = 1;
    public static final int KTV_SCORE_DSP = 2;

    public static final int KTV_SCORE_LEVEL_0 = 0;
    public static final int KTV_SCORE_LEVEL_1 = 1;
    public static final int KTV_SCORE_LEVEL_2 = 2;
    public static final int KTV_SCORE_LEVEL_3 = 3;
    public static final int KTV_SCORE_LEVEL_4 = 4;

    /**
     * -1 is below every media number range at the end of the class, so it never equals a real song
     * or score number.
     */
    public static final int INVALID_MEDIA_NUMBER = -1;

    /**
     * Each download server has a number, a primary host and a backup host. The two servers are
     * numbered 1 and 2.
     */
    public static final int DOWNLOAD_MEDIA_SERVER01_NUMBER = 1;
    public static final String DOWNLOAD_MEDIA_SERVER01_HOST = "media01.example";
    public static final String DOWNLOAD_MEDIA_SERVER01_HOST_PREPARATORY = "media01-backup.example";
    public static final int DOWNLOAD_MEDIA_SERVER02_NUMBER = 2;
    public static final String DOWNLOAD_MEDIA_SERVER02_HOST = "media02.example";
    public static final String DOWNLOAD_MEDIA_SERVER02_HOST_PREPARATORY = "media02-backup.example";
    /**
     * The default resolves to server 1 and its two hosts.
     */
    public static final int DEFAULT_DOWNLOAD_MEDIA_SERVER_NUMBER = DOWNLOAD_MEDIA_SERVER01_NUMBER;

    /**
     * The scheme ends in '//' and the directory values have no leading or trailing slash, so
     * joining code adds '/' between host, directory and file name. Songs use '.mkv', music scores
     * '.mp4' and image scores '.zip'.
     */
    public static final String DOWNLOAD_MEDIA_URL_SCHEME = "http://";
    public static final String DOWNLOAD_SONG_URL_DIR = "songs";
    public static final String DOWNLOAD_MUSIC_SCORE_URL_DIR = "scores/music";
    public static final String DOWNLOAD_IMAGE_SCORE_URL_DIR = "scores/image";
    public static final String DOWNLOAD_VIDEO_MEDIA_EXTENSION = ".mkv";
    public static final String DOWNLOAD_MUSIC_SCORE_EXTENSION = ".mp4";
    public static final String DOWNLOAD_IMAGE_SCORE_EXTENSION = ".zip";
    public static final String DOWNLOAD_MEDIA_TEMP_FILE_SUFFIX = ".temp";
    /**
     * The value '720' is used as the directory name exactly as it stands.
     */
    public static final String CONVERTED_1080P_SONG_DIR = "720";

    /**
     * The alternative directory has no trailing slash, so a separator is needed before the file
     * name, giving '/system/media/public.mkv'.
     */
    public static final String PUBLIC_MEDIA = "public.mkv";
    public static final String PUBLIC_MEDIA_ALTERNATIVE_DIR = "/system/media";

    /**
     * Patterns in the SimpleDateFormat style, where HH is the 24-hour clock: a time of 13:05:09
     * formats as '13:05:09'. TEMPORAL_TIMESTAMP is TEMPORAL_DATE plus a space plus TEMPORAL_TIME.
     */
    public static final String TEMPORAL_TIMESTAMP = "yyyy-MM-dd HH:mm:ss";
    public static final String TEMPORAL_DATE = "yyyy-MM-dd";
    public static final String TEMPORAL_TIME = "HH:mm:ss";

    /**
     * Media number ranges that do not overlap, so each number maps to at most one kind. Songs go
     * up to 299999999, custom songs are 300000000 to 309999999, custom music scores 310000000 to
     * 319999999, music scores 500000000 to 599999999, and image scores 700000000 to 799999999. For
     * example, 310000005 is a custom music score. Numbers from 320000000 to 499999999 and from
     * 600000000 to 699999999 fall in no range. Every bound fits below the int maximum of
     * 2147483647.
     */
    public static final int MAX_SONG_NUMBER = 299999999;
    public static final int MIN_CUSTOM_SONG_NUMBER = 300000000;
    public static final int MAX_CUSTOM_SONG_NUMBER = 309999999;
    public static final int MIN_MUSIC_SCORE_NUMBER = 500000000;
    public static final int MAX_MUSIC_SCORE_NUMBER = 599999999;
    public static final int MIN_CUSTOM_MUSIC_SCORE_NUMBER = 310000000;
    public static final int MAX_CUSTOM_MUSIC_SCORE_NUMBER = 319999999;
    public static final int MIN_IMAGE_SCORE_NUMBER = 700000000;
    public static final int MAX_IMAGE_SCORE_NUMBER = 799999999;

    public static final String ACTION_UPDATE_KTV_SCORE = "com.galralor.action.UPDATE_KTV_SCORE";
}
