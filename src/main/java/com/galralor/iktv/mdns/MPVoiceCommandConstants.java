package com.galralor.iktv.mdns;

/**
 * Voice command keys.
 * <p>
 * 语音控制指令
 */
public class MPVoiceCommandConstants {

    // 播放
    public static final String KEY_PLAY = "play";
    // 暂停
    public static final String KEY_PAUSE = "pause";
    // 下一首
    public static final String KEY_PLAY_NEXT = "playNext";
    // 上一首
    public static final String KEY_PLAY_PREV = "playPrev";
    // 重唱
    public static final String KEY_REPLAY = "replay";
    // 开启伴唱/原唱
    public static final String KEY_VOICE_ON = "voiceOn";
    // 关闭伴唱/原唱
    public static final String KEY_VOICE_OFF = "voiceOff";
    // 打开全屏
    public static final String KEY_ENTER_FULL_SCREEN = "enterFullscreen";
    // 小屏播放
    public static final String KEY_EXIT_FULL_SCREEN = "exitFullscreen";
    // 声音加
    public static final String KEY_VOLUME_UP = "volumeUp";
    // 声音减
    public static final String KEY_VOLUME_DOWN = "volumeDown";
    // 声音最大
    public static final String KEY_VOLUME_MAX = "volumeMax";
    // 声音最小
    public static final String KEY_VOLUME_MIN = "volumeMin";
    // 将声音调到...
    public static final String KEY_VOLUME_SET = "volumeSet";
    // 打开静音
    public static final String KEY_MUTE = "mute";
    // 关闭静音
    public static final String KEY_UNMUTE = "unmute";
    // 翻页1 - 上一页
    public static final String KEY_PREV_PAGE = "prevPage";
    // 翻页2 - 下一页
    public static final String KEY_NEXT_PAGE = "nextPage";
    // 首页
    public static final String KEY_HOME_PAGE = "homePage";
    // 热门新歌
    public static final String KEY_HOT_NEW_SONGS = "hotNewSongs";
    // 已点歌曲
    public static final String KEY_ORDERSONG_LIST = "orderSongList";
    // 歌星点歌
    public static final String KEY_SINGERS = "singer";
    // 主题点歌
    public static final String KEY_TOPIC = "topic";
    // 综艺点歌
    public static final String KEY_VARIETY = "variety";
    // 语种点歌
    public static final String KEY_LANGUAGE = "language";
    // 本地点歌
    public static final String KEY_LOCAL_SONGS = "localSongs";
    // 我的最爱
    public static final String KEY_FAVORITE_SONGS = "favoriteSongs";
    // 云盘下载
    public static final String KEY_DOWNLOAD_SONGS = "downloadSongs";
    // 抖音热歌
    public static final String KEY_TIKTOK_SONGS = "tiktokSongs";
    // 同步歌曲
    public static final String KEY_SYNC_SONGS = "syncSongs";
    // 搜歌
    public static final String KEY_SEARCH_SONG = "searchSong";
    // 启动应用
    public static final String KEY_LAUNCH_APP = "launchApp";
    // 点播
    public static final String KEY_VOD = "vod";

    // 北京卫视
    public static final String KEY_BEIJINGTV = "beiJingTV";
    // 东方卫视
    public static final String KEY_DONGFANGTV = "dongFangTV";
    // 黑龙江卫视
    public static final String KEY_HEILONGJIANGTV = "heiLongJiangTV";
    // 吉林卫视
    public static final String KEY_JILINGTV = "jiLingTV";
    // 辽宁卫视
    public static final String KEY_LIAONINGTV = "liaoNingTV";
    // 天津卫视
    public static final String KEY_TIANJINTV = "tianJinTV";
    // 深圳卫视
    public static final String KEY_SHENZHENTV = "shenZhenTV";
    // 河北卫视
    public static final String KEY_HEBEITV = "heBeiTV";
    // 江苏卫视
    public static final String KEY_JIANGSUTV = "jiangSuTV";
    // 浙江卫视
    public static final String KEY_ZHEJIANGTV = "zheJiangTV";
    // 安徽卫视
    public static final String KEY_ANHUITV = "anHuiTV";
    // 东南卫视
    public static final String KEY_DONGNANTV = "dongNanTV";
    // 山东卫视
    public static final String KEY_SHANDONGTV = "shanDongTV";
    // 山东教育卫视
    public static final String KEY_SHANDONGJIAOYUTV = "shanDongJiaoYuTV";
    // 广东卫视
    public static final String KEY_GUANGDONGTV = "guangDongTV";
    // 广西卫视
    public static final String KEY_GUANGXITV = "guangXiTV";
    // 海南卫视
    public static final String KEY_HAINANTV = "haiNanTV";
    // 江西卫视
    public static final String KEY_JIANGXITV = "jiangxiTV";
    // 河南卫视
    public static final String KEY_HENANTV = "heNanTV";
    // 湖北卫视
    public static final String KEY_HUBEITV = "huBeiTV";
    // 湖南卫视
    public static final String KEY_HUNANTV = "huNanTV";
    // 四川卫视
    public static final String KEY_SICHUANTV = "siChuanTV";
    // 贵州卫视
    public static final String KEY_GUIZHOUTV = "guiZhouTV";
    // 云南卫视
    public static final String KEY_YUNNANTV = "yunNanTV";
    // 重庆卫视
    public static final String KEY_CHONGQINGTV = "chongQingTV";
    // 海峡卫视
    public static final String KEY_HAIXIATV = "haiXiaTV";
    // 山西农林卫视
    public static final String KEY_SHANXINONGLINTV = "shanXiNongLinTV";
    // 山西卫视
    public static final String KEY_SHANXITV = "shanXiTV";
    // 甘肃卫视
    public static final String KEY_GANSUTV = "ganSuTV";
    // 青海卫视
    public static final String KEY_QINGHAITV = "qingHaiTV";
    // 宁夏卫视
    public static final String KEY_NINGXIATV = "ningXiaTV";
    // 内蒙古卫视
    public static final String KEY_NEIMENGGUTV = "neiMengGuTV";
    // 新疆卫视
    public static final String KEY_XINJIANGTV = "xinJiangTV";
    // 兵团卫视
    public static final String KEY_BINGTUANTV = "bingTuanTV";
    // 三沙卫视
    public static final String KEY_SANSHATV = "sanShaTV";
    // 厦门卫视
    public static final String KEY_XIAMENTV = "xiaMenTV";
    // 西藏卫视
    public static final String KEY_XIZANGTV = "xiZangTV";
    // 四川康巴卫视
    public static final String KEY_SICHUANKANGBATV = "siChuanKangBaTV";

    // 中央一套
    public static final String KEY_CCTV1 = "CCTV1";
    // 中央二套
    public static final String KEY_CCTV2 = "CCTV2";
    // 中央三套
    public static final String KEY_CCTV3 = "CCTV3";
    // 中央四套
    public static final String KEY_CCTV4 = "CCTV4";
    // 中央五套
    public static final String KEY_CCTV5 = "CCTV5";
    // 中央六套
    public static final String KEY_CCTV6 = "CCTV6";
    // 中央七套
    public static final String KEY_CCTV7 = "CCTV7";
    // 中央八套
    public static final String KEY_CCTV8 = "CCTV8";
    // 中央九套
    public static final String KEY_CCTV9 = "CCTV9";
    // 中央十套
    public static final String KEY_CCTV10 = "CCTV10";
    // 中央十一套
    public static final String KEY_CCTV11 = "CCTV11";
    // 中央十二套
    public static final String KEY_CCTV12 = "CCTV12";
    // 中央十三套
    public static final String KEY_CCTV13 = "CCTV13";
    // 中央十四套
    public static final String KEY_CCTV14 = "CCTV14";
    // 中央十五套
    public static final String KEY_CCTV15 = "CCTV15";

    // 健康运动
    // 广场舞
    public static final String KEY_SQUARE_DANCE = "squareDance";
    // 健身操
    public static final String KEY_SETTING_UP_EXERCISE = "settingUpExercise";
    // 减肥操
    public static final String KEY_SLIMNASTICS = "slimnastics";
    // 健康视频
    public static final String KEY_HEALTH_VIDEO = "healthVideo";
    // 金牌老师
    public static final String KEY_GOLD_TEACHERS = "goldTeachers";
    // 健身运动
    public static final String KEY_HEALTH_EXERCISES = "healthExercises";
    // 瑜伽
    public static final String KEY_YOGA = "yoga";
    // 太极
    public static final String KEY_TAICHI = "taiChi";
    // 舞蹈达人
    public static final String KEY_DANCE_DAREN = "danceDaren";
    // 舞蹈活动
    public static final String KEY_DANCE_ACTIVITIES = "danceActivities";
    // 搜索舞蹈
    public static final String KEY_SEARCH_DANCE = "searchDance";
    // 推荐舞蹈
    public static final String KEY_RECOMMEND_DANCE = "recommendDance";
    // 随机舞蹈
    public static final String KEY_SHUFFLE_DANCE = "shuffleDance";

    // 舞蹈
    // 恰恰舞
    public static final String KEY_CHACHA_DANCE = "chachaDance";
    // 独家舞蹈
    public static final String KEY_EXCLUSIVE_DANCE = "exclusiveDance";
    // 吉特巴
    public static final String KEY_JITTEBUG = "jittebug";
    // 换一组
    public static final String KEY_EXCHANGE_DANCE = "exchangeDance";
    // 佳木斯舞
    public static final String KEY_JIAMUSI_DANCE = "jiamusiDance";
    // 拉丁舞蹈
    public static final String KEY_LATIN_DANCE = "latinDance";
    // 肚皮舞
    public static final String KEY_BELLY_DANCE = "bellyDance";
    // 交际舞
    public static final String KEY_SOCIAL_DANCE = "socialDance";
    // 古典舞
    public static final String KEY_CLASSICAL_DANCE = "classicalDance";
    // 民族舞
    public static final String KEY_NATIONAL_DANCE = "nationalDance";
    // 现代舞
    public static final String KEY_MODERN_DANCE = "modernDance";
    // 民间舞
    public static final String KEY_FOLK_DANCE = "folkDance";
    // 藏族舞
    public static final String KEY_TIBETAN_DANCE = "tibetanDance";


    // Number selection: 第X首
    // 首
    public static final String KEY_NUMBER_SELECT_SUFFIX = "numberSelectSuffix";
    // 第
    public static final String KEY_NUMBER_SELECT_PREFIX = "numberSelectPrefix";

    /* Separator between each pinyin string*/
    public static final String CMD_PINYIN_SEPARATOR = " ";
}
