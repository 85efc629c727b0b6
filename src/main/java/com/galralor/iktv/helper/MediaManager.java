/*
 * Acts as the app-wide entry point for the local media catalogue. It covers songs, singers, music
 * scores, image scores, the download table, the demand queue and the finished list, all reached
 * through MediaDBManager, and builds the filters, SQL text and ContentValues for them. Read
 * methods wrap the database call in an RxJava Observable, so the query runs only when something
 * subscribes. Write methods run at once on the caller's thread. Higher-level actions (demand, top,
 * favourite, delete) first change the database and, only when rows changed, update
 * DemandMediaManager, post RxBus events, send an applet command and play a TTS prompt. Song demand
 * counts pile up in memory until onDestroy writes them out, then shuts down the database manager
 * and clears the singleton.
 */
package com.galralor.iktv.helper;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.galralor.commons.helper.DeviceManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.OnDestroyedListener;
import com.galralor.iktv.R;
import com.galralor.iktv.db.MediaDBManager;
import com.galralor.iktv.dto.CopyRightedSongDTO;
import com.galralor.iktv.entity.DemandMedia;
import com.galralor.iktv.entity.DownloadMedia;
import com.galralor.iktv.entity.FinishedMedia;
import com.galralor.iktv.entity.ImageScore;
import com.galralor.iktv.entity.Media;
import com.galralor.iktv.entity.MusicScore;
import com.galralor.iktv.entity.SaveOrUpdateResult;
import com.galralor.iktv.entity.Singer;
import com.galralor.iktv.entity.Song;
import com.galralor.iktv.entity.SongHeat;
import com.galralor.iktv.entity.SongModuleItem;
import com.galralor.iktv.event.DemandMediaEvent;
import com.galralor.iktv.event.MediaEvent;
import com.galralor.iktv.event.SongEvent;
import com.galralor.iktv.vo.SongVO;
import com.galralor.iktv.wxapi.StringUtils;
import com.galralor.lancy.ai.dto.MPCommandDTO;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class MediaManager {

    private static final String TAG = MediaManager.class.getSimpleName();

    private static final boolean DEBUG_SQL = false;
    //debug to delete file test
    private static final boolean DEBUG_DELTE_FILE = false;

    private static final boolean DEBUG_SONG = false;
    private static final boolean DEBUG_SONG_HEAT = false;

    /**
     * Used with String.matches, so the whole search text must consist of characters in this range
     * for the name-range branch to be taken. Mixed text, such as these characters followed by
     * digits, falls through to the LIKE branch instead.
     */
    private static final String CHINESE_REGEX = "[\u4e00-\u9fa5]+";
    /**
     * A whole-string match of ASCII letters selects the acronym search. One letter such as "z"
     * gives acronym LIKE 'z%'; longer input gives a range on acronym.
     */
    private static final String LETTERS_REGEX = "[a-zA-Z]+";

    private static final boolean DEBUG_DOWNLOAD_MEDIA = false;

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance. onDestroy sets it back to null, so the next getInstance call builds a new manager
     * with fresh state.
     */
    private static volatile MediaManager mInstance;

    /**
     * Demand counts per song number, gathered by demandMedia since the last flush. Each entry's
     * heat is how many times that song was demanded. The map is emptied once flush has written it,
     * or once the write has failed.
     */
    private final Map<Integer, SongHeat> mSongHeatMap = new HashMap<>();

    /**
     * Holds the pending timer subscription created by flush, so onDestroy can dispose it when
     * teardown finally runs.
     */
    private Disposable mFlushDisposable;

    /**
     * True only while the flush callback is writing song heats to the database; read through
     * isFlushing.
     */
    private boolean mIsFlushing;

    /**
     * Read once from PhilippinesManager when the singleton is built, and changed afterwards only
     * through setPhilippinesSongsShown. Song queries use it to include or exclude language_id 17.
     */
    private boolean mShowPhilippinesSongs = PhilippinesManager.getInstance().showPhilippinesSongs();

    /**
     * Both levels stay null until the first getter call loads them from CommonManager. The setters
     * replace the cached value, and every query built after that uses the new level.
     */
    private Integer mSongCopyRightLevel;
    private Integer mScoreCopyRightLevel;

    private static final String SONG_NAME_REGEX = "[0-9]*";

    public static MediaManager getInstance() {
        // The unsynchronized null test skips the lock once an instance exists. The second test
        // inside the lock stops two threads that both saw null from each building an instance.
        if (mInstance == null) {
            synchronized (MediaManager.class) {
                if (mInstance == null) {
                    mInstance = new MediaManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 修复本地数据库
     *
     * @param context
     */
    public void checkDatabase(Context context) {
        // Delegates straight to MediaDBManager.checkDB; nothing is reported back to the caller.
        MediaDBManager.getInstance(context).checkDB();
    }

    /**
     * 同步本地媒体文件与本地数据库
     *
     * @param context
     */
    public boolean syncMedias(Context context) {
        // Sets are used because the same media number can appear on several mounted devices or in
        // several subfolders; each number is kept once.
        Set<String> videoMediaNumbers = new HashSet<>();
        Set<String> imageScoreNumbers = new HashSet<>();
        List<String> mountedDevices = DeviceManager.getMountedDevices(context);
        LogUtils.debug(TAG, "mounted device ：" + mountedDevices);
        // With no mounted storage nothing is scanned, the database is left as it is, and the call
        // still reports success.
        if (CollectionUtils.isEmpty(mountedDevices)) {
            return true;
        }
        // Every device is scanned under the same two configured relative folders. Both sets
        // therefore end up holding numbers from all devices together.
        for (String mountedDevice : mountedDevices) {
            filterVideoMediaFiles(new File(mountedDevice, context.getString(R.string.config_videoMediaDownloadDir)), videoMediaNumbers);
            filterImageScoreFiles(new File(mountedDevice, context.getString(R.string.config_imageScoreDownloadDir)), imageScoreNumbers);
        }
        LogUtils.debugOB(TAG, "videoMediaNumbers: " + videoMediaNumbers);
        LogUtils.debugOB(TAG, "imageScoreNumbers: " + imageScoreNumbers);
        List<String> customSongNumbers = new ArrayList<>();
        List<String> customMusicScoreNumbers = new ArrayList<>();
        // Splits the found video numbers by range. For example, 300000012 goes to the custom-song
        // list and 310000005 to the custom music score list. Numbers outside both ranges are not
        // added to either list; they take part only in syncVideoMedias below.
        for (String videoMediaNumber : videoMediaNumbers) {
            // Every entry passed the digit-only check in filterVideoMediaFiles, which parsed the
            // same text, so parsing here works on a name already accepted there.
            int number = Integer.parseInt(videoMediaNumber);
            if (number >= 300000000 && number <= 309999999) {
                customSongNumbers.add(videoMediaNumber);
            } else if (number >= 310000000 && number <= 319999999) {
                customMusicScoreNumbers.add(videoMediaNumber);
            }
        }
        LogUtils.debug(TAG, "Custom song numbers: " + customSongNumbers);
        LogUtils.debug(TAG, "Custom music score numbers: " + customMusicScoreNumbers);
        // Custom rows are wiped first and then rebuilt from the custom helpers for the numbers
        // actually found on disk. A custom song whose file was removed therefore disappears from
        // the database, and one newly copied onto a device appears. Reversing this order would
        // delete the rows just saved.
        int deleteCustomSongCount = MediaDBManager.getInstance(context).deleteCustomSongs();
        LogUtils.debug(TAG, "Delete custom song count = " + deleteCustomSongCount);
        int deleteCustomMusicScoreCount = MediaDBManager.getInstance(context).deleteCustomMusicScores();
        LogUtils.debug(TAG, "Delete custom music score count = " + deleteCustomMusicScoreCount);
        // If CustomSongHelper returns nothing for the found numbers, or none were found, the table
        // simply stays without custom songs after the delete above.
        List<Song> customSongs = CustomSongHelper.getInstance().getSongs(customSongNumbers);
        if (!CollectionUtils.isEmpty(customSongs)) {
            SaveOrUpdateResult saveOrUpdateResult = MediaDBManager.getInstance(context).saveOrUpdateSongs(customSongs);
            LogUtils.debug(TAG, "Update custom song count = " + saveOrUpdateResult.getCount());
        }
        // Same rebuild for custom music scores, using the numbers from the 310000000 range.
        List<MusicScore> customMusicScores = CustomMusicScoreHelper.getInstance().getMusicScores(customMusicScoreNumbers);
        if (!CollectionUtils.isEmpty(customMusicScores)) {
            SaveOrUpdateResult saveOrUpdateResult = MediaDBManager.getInstance(context).saveOrUpdateMusicScores(customMusicScores);
            LogUtils.debug(TAG, "Update custom music score count = " + saveOrUpdateResult.getCount());
        }
        // Both sync calls run before their results are combined. An image score failure therefore
        // does not stop the video sync, and the reverse also holds. The method returns true only
        // when both report success.
        boolean syncVideoMedias = MediaDBManager.getInstance(context).syncVideoMedias(videoMediaNumbers);
        boolean syncImageScores = MediaDBManager.getInstance(context).syncImageScores(imageScoreNumbers);
        return syncVideoMedias && syncImageScores;
    }

    /**
     * 过滤所有有效的视频媒体文件
     *
     * @param dir
     * @param numbers
     */
    private void filterVideoMediaFiles(File dir, Set<String> numbers) {
        // Walks the folder tree depth first. listFiles returns null for an unreadable folder, and
        // that case is treated like an empty one.
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        filterVideoMediaFiles(file, numbers);
                    } else {
                        String name = file.getName();
                        // Files still ending in .temp are skipped. The extension is cut at the
                        // last dot: "300000012.mp4" yields "300000012", while "12.part.mp4" yields
                        // "12.part", which fails the digit test below and is ignored.
                        if (!TextUtils.isEmpty(name) && !name.endsWith(".temp")) {
                            if (name.contains(".")) {
                                name = name.substring(0, name.lastIndexOf("."));
                            }
                            // A name is kept only if it is digits and MediaHelper accepts it as a
                            // song, custom song or music score number. Other numeric files in the
                            // folder are not collected.
                            if (!TextUtils.isEmpty(name) && TextUtils.isDigitsOnly(name)
                                    && (MediaHelper.getInstance().isSong(Integer.parseInt(name))
                                    || MediaHelper.getInstance().isCustomSong(Integer.parseInt(name))
                                    || MediaHelper.getInstance().isMusicScore(Integer.parseInt(name)))) {
                                numbers.add(name);
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 过滤所有有效的唱歌图片文件
     *
     * @param dir
     * @param numbers
     */
    private void filterImageScoreFiles(File dir, Set<String> numbers) {
        // Image scores are recognised by folder name, not by file, and plain files are ignored. A
        // folder whose digit-only name MediaHelper accepts as an image score number is collected
        // without looking inside. Any other non-empty-named folder is searched recursively.
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        String name = file.getName();
                        if (!TextUtils.isEmpty(name)) {
                            if (TextUtils.isDigitsOnly(name)
                                    && MediaHelper.getInstance().isImageScore(Integer.parseInt(name))) {
                                numbers.add(name);
                            } else {
                                filterImageScoreFiles(file, numbers);
                            }
                        }
                    }
                }
            }
        }
    }


    public int saveOrUpdateSingers(Context context, List<Singer> singers) {
        return MediaDBManager.getInstance(context).saveOrUpdateSingers(singers);
    }

    /**
     * Builds the count query only when subscribed. The filter starts from WHERE 1=1 so that each
     * optional condition can be appended with a leading AND.
     */
    public Observable<Integer> getSingerCount(Context context,
                                              String name,
                                              Integer regionId,
                                              Integer formId) {
        return Observable.create(emitter -> {
            List<String> params = new ArrayList<>();
            String sql = "SELECT COUNT(*) FROM singer WHERE 1=1";
            if (!TextUtils.isEmpty(name)) {
                // A letters-only name is matched against both acronym and name, so one parameter
                // is added here and another below, one per placeholder. "zh" gives params ["zh%",
                // "zh%"]; any other name gives only the single parameter for name LIKE.
                if (name.matches(LETTERS_REGEX)) {
                    sql += " AND (acronym LIKE ?" + " OR name LIKE ?)";
                    params.add(name + "%");
                } else {
                    sql += " AND name LIKE ?";
                }
                params.add(name + "%");
            }
            // A null or non-positive region id or form id means no filter on that column.
            if (regionId != null && regionId > 0) {
                sql += " AND region_id = ?";
                params.add(String.valueOf(regionId));
            }
            if (formId != null && formId > 0) {
                sql += " AND form_id = ?";
                params.add(String.valueOf(formId));
            }
            // The parameter list becomes the selectionArgs array, in the same order as the
            // placeholders were appended to the SQL.
            emitter.onNext(MediaDBManager.getInstance(context).getCount(sql, params.toArray(new String[params.size()])));
            emitter.onComplete();
        });
    }


    /**
     * Uses the same filter rules as getSingerCount, so a count and the pages fetched with the same
     * arguments agree. It builds only the WHERE body, without SELECT, and hands it with the raw
     * limit string to MediaDBManager.getSingers.
     */
    public Observable<List<Singer>> getSingers(Context context,
                                               String name,
                                               Integer regionId,
                                               Integer formId,
                                               String limit) {
        return Observable.create(emitter -> {
            List<String> params = new ArrayList<>();
            String where = "1=1";
            if (!TextUtils.isEmpty(name)) {
                if (name.matches(LETTERS_REGEX)) {
                    where += " AND (acronym LIKE ?" + " OR name LIKE ?)";
                    params.add(name + "%");
                } else {
                    where += " AND name LIKE ?";
                }
                params.add(name + "%");
            }
            if (regionId != null && regionId > 0) {
                where += " AND region_id = ?";
                params.add(String.valueOf(regionId));
            }
            if (formId != null && formId > 0) {
                where += " AND form_id = ?";
                params.add(String.valueOf(formId));
            }
            List<Singer> singers = MediaDBManager.getInstance(context).getSingers(where, params.toArray(new String[params.size()]), limit);
            emitter.onNext(singers);
            emitter.onComplete();
        });
    }

    public SaveOrUpdateResult saveOrUpdateSongs(Context context, List<Song> songs) {
        return MediaDBManager.getInstance(context).saveOrUpdateSongs(songs);
    }

    public boolean saveSong(Context context, Song song) {
        return MediaDBManager.getInstance(context).saveSong(song);
    }

    public int updateSongTemperature(Context context, List<SongHeat> songHeats) {
        return MediaDBManager.getInstance(context).updateSongTemperature(songHeats);
    }

    public int updateSongFavoriteState(Context context, Boolean favorite, Integer songNumber) {
        // Updates by song number through a bound parameter and returns the affected row count,
        // which is zero when no song has that number.
        ContentValues values = new ContentValues();
        values.put("favorite", favorite);
        String whereClause = "number = ?";
        String[] args = new String[]{String.valueOf(songNumber)};
        return MediaDBManager.getInstance(context).updateSong(values, whereClause, args);
    }

    public int updateSongFormat(Context context, String format) {
        // Sets the format on every song whose format differs from the given one. Rows already in
        // that format are not touched, so the return value counts only rows that changed.
        ContentValues values = new ContentValues();
        values.put("format", format);
        String whereClause = "format != ?";
        String[] args = new String[]{format};
        return MediaDBManager.getInstance(context).updateSong(values, whereClause, args);
    }

    public int updateSongStatus(Context context, Integer status, List<Integer> numbers) {
        // Two guards return 0 without touching the database: a null status, and a null or empty
        // number list.
        if (status != null) {
            String whereClause;
            if (!CollectionUtils.isEmpty(numbers)) {
                // List.toString gives "[1, 2, 3]"; stripping the brackets leaves "1, 2, 3" for the
                // IN clause. The numbers are written into the SQL text, so no selection args are
                // passed.
                whereClause = "number IN (" + numbers.toString().replace("[", "").replace("]", "") + ")";
            } else {
                LogUtils.error(TAG, "Update song status error, number list is empty");
                return 0;
            }
            ContentValues values = new ContentValues();
            values.put("status", status);
            // Status 0 also clears the download and favorite flags for those songs. They then no
            // longer match the local or favourite queries that filter on those columns.
            if (status == 0) {
                values.put("download", false);
                values.put("favorite", false);
            }
            return MediaDBManager.getInstance(context).updateSong(values, whereClause, null);
        }
        LogUtils.error(TAG, "Update song status error, status is null");
        return 0;
    }

    /**
     * 同步歌曲版权信息
     *
     * @param context
     * @param copyRightedSongs
     * @return
     */
    public boolean syncSongCopyRight(Context context, List<CopyRightedSongDTO> copyRightedSongs) {
        return MediaDBManager.getInstance(context).syncSongCopyRight(copyRightedSongs);
    }

    /**
     * 批量更新歌曲模块
     *
     * @param context
     * @param songModuleItems
     */
    public int saveOrUpdateSongModuleItems(Context context, List<SongModuleItem> songModuleItems) {
        return MediaDBManager.getInstance(context).saveOrUpdateSongModuleItems(songModuleItems);
    }

    public Observable<Integer> getSongCount(Context context,
                                            String name,
                                            String singerNames,
                                            Integer languageId,
                                            Integer typeId,
                                            String singerName,
                                            Boolean download,
                                            Boolean favorite,
                                            List<Integer> moduleIds) {
        // Mirrors the WHERE part of getSongs condition for condition, so a count and the pages
        // fetched with the same arguments agree. A change to one filter here needs the same change
        // in getSongs.
        return Observable.create(emitter -> {
            int deviceSongCopyRightLevel = getSongCopyRightLevel(context);
            String sql = "SELECT COUNT(id) FROM song WHERE status = 1";
            // When the device level is 10000 the copy_right condition is left out entirely. Any
            // other level keeps only songs whose copy_right is at or below that level.
            if (deviceSongCopyRightLevel != 10000) {
                sql = "SELECT COUNT(id) FROM song WHERE status = 1" + " AND copy_right <= " + getSongCopyRightLevel(context);
            }
            if (!TextUtils.isEmpty(name)) {
                // Text of these characters only becomes a half-open range on name. The lower bound
                // is the input itself; the upper bound replaces the input's last character with
                // the one StringUtils.getNextChineseCharacter returns for it. For a two-character
                // input "XY" the bounds are name >= 'XY' and name < 'X' followed by that returned
                // character.
                if (name.matches(CHINESE_REGEX)) {
                    String trailingChar = name.substring(name.length() - 1);
                    String nextTrailingChar = StringUtils.getNextChineseCharacter(trailingChar);
                    sql += " AND name >= '" + name + "'"
                            + " AND name < '" + name.substring(0, name.length() - 1) + nextTrailingChar + "'";
                } else if (name.matches(LETTERS_REGEX)) {
                    // Letters search the acronym column. One letter uses LIKE with a trailing %.
                    // Longer input uses the inclusive range from the input to the input plus "a":
                    // "zh" gives acronym >= 'zh' AND acronym <= 'zha'.
                    if (name.length() > 1) {
                        sql += " AND acronym >= '" + name + "'"
                                + " AND acronym <= '" + name + "a'";
                    } else {
                        sql += " AND acronym LIKE '" + name + "%'";
                    }
                } else {
                    // Any other text is a LIKE prefix match with each single quote doubled, so a
                    // name containing an apostrophe stays inside the SQL string literal.
                    sql += " AND name LIKE '" + name.replace("'", "''") + "%'";
                }
            }
            if (!TextUtils.isEmpty(singerName)) {
                // Exact match on the whole singer_names column, with single quotes doubled in the
                // same way.
                sql += " AND singer_names = '" + singerName.replace("'", "''") + "'";
            }
            // languageId 2 excludes ids 3 through 17. Id 17 is used only while Philippine songs
            // are shown; otherwise the query compares against 100000000 instead. Any other
            // positive id is an exact match. With no language filter, id 17 is excluded while
            // Philippine songs are hidden.
            if (languageId != null && languageId > 0) {
                if (languageId == 2) {
                    sql += " AND language_id NOT IN(3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17)";
                } else if (languageId == 17) {
                    if (!showPhilippinesSongs()) {
                        sql += " AND language_id = 100000000";
                    } else {
                        sql += " AND language_id = " + languageId;
                    }
                } else {
                    sql += " AND language_id = " + languageId;
                }
            } else {
                if (!showPhilippinesSongs()) {
                    sql += " AND language_id != 17";
                }
            }
            // A null typeId or -1 means no type filter, and 1 excludes a fixed set of type ids
            // that includes 100. -2 reads the allowed ids from the traditional_opera_item_types
            // array resource, so {5, 6} becomes "type_id IN (5, 6)"; an empty array adds nothing.
            // Any other value is an exact match.
            if (typeId != null && typeId != -1) {
                if (typeId == 1) {
                    sql += " AND type_id NOT IN(2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 100)";
                } else if (typeId == -2) {
                    int[] typeIds = context.getResources().getIntArray(R.array.traditional_opera_item_types);
                    if (typeIds.length > 0) {
                        sql += " AND type_id IN (" + Arrays.toString(typeIds).replace("[", "").replace("]", "") + ")";
                    }
                } else {
                    sql += " AND type_id = " + typeId;
                }
            }
            // The Boolean filters are tri-state: null skips the column, while true and false
            // compare it with 1 and 0.
            if (download != null) {
                sql += " AND download = " + (download ? 1 : 0);
            }
            if (favorite != null) {
                sql += " AND favorite = " + (favorite ? 1 : 0);
            }
            // Module ids limit songs to numbers listed with status 1 in song_module_item for those
            // modules. One id uses =; several use IN with the list's bracket-stripped toString, so
            // [4, 9] becomes IN (4, 9).
            if (!CollectionUtils.isEmpty(moduleIds)) {
                if (moduleIds.size() == 1) {
                    sql += " AND number IN"
                            + " ( SELECT DISTINCT song_number FROM song_module_item WHERE status = 1"
                            + " AND song_module_id = " + moduleIds.get(0) + ")";
                } else {
                    sql += " AND number IN"
                            + " ( SELECT DISTINCT song_number FROM song_module_item WHERE status = 1"
                            + " AND song_module_id IN (" + moduleIds.toString().replace("[", "").replace("]", "") + "))";
                }
            }
            // The SQL already contains every value, so no selection args are passed.
            emitter.onNext(MediaDBManager.getInstance(context).getCount(sql, null));
            emitter.onComplete();
        });
    }

    public Observable<List<Media>> getSongs(Context context,
                                            String name,
                                            String singerNames,
                                            Integer languageId,
                                            Integer typeId,
                                            String singerName,
                                            Boolean download,
                                            Boolean favorite,
                                            List<Integer> moduleIds,
                                            String limit) {
        // Filters as getSongCount does, then adds ordering and the raw limit string. The result is
        // copied into a new ArrayList so the emitted value has the declared List<Media> type.
        return Observable.create(emitter -> {
            int deviceSongCopyRightLevel = getSongCopyRightLevel(context);
            String sql = "SELECT * FROM song WHERE status = 1";
            if (deviceSongCopyRightLevel != 10000) {
                sql = "SELECT * FROM song WHERE status = 1" + " AND copy_right <= " + getSongCopyRightLevel(context);
            }
            if (!TextUtils.isEmpty(name)) {
                if (name.matches(CHINESE_REGEX)) {
                    String trailingChar = name.substring(name.length() - 1);
                    String nextTrailingChar = StringUtils.getNextChineseCharacter(trailingChar);
                    sql += " AND name >= '" + name + "'"
                            + " AND name < '" + name.substring(0, name.length() - 1) + nextTrailingChar + "'";
                } else if (name.matches(LETTERS_REGEX)) {
                    if (name.length() > 1) {
                        sql += " AND acronym >= '" + name + "'"
                                + " AND acronym <= '" + name + "a'";
                    } else {
                        sql += " AND acronym LIKE '" + name + "%'";
                    }
                } else {
                    sql += " AND name LIKE '" + name.replace("'", "''") + "%'";
                }
            }
            if (!TextUtils.isEmpty(singerName)) {
                sql += " AND singer_names = '" + singerName.replace("'", "''") + "'";
            }
            if (languageId != null && languageId > 0) {
                if (languageId == 2) {
                    sql += " AND language_id NOT IN(3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17)";
                } else if (languageId == 17) {
                    if (!showPhilippinesSongs()) {
                        sql += " AND language_id = 100000000";
                    } else {
                        sql += " AND language_id = " + languageId;
                    }
                } else {
                    sql += " AND language_id = " + languageId;
                }
            } else {
                if (!showPhilippinesSongs()) {
                    sql += " AND language_id != 17";
                }
            }
            if (typeId != null && typeId != -1) {
                if (typeId == 1) {
                    sql += " AND type_id NOT IN(2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 100)";
                } else if (typeId == -2) {
                    int[] typeIds = context.getResources().getIntArray(R.array.traditional_opera_item_types);
                    if (typeIds.length > 0) {
                        sql += " AND type_id IN (" + Arrays.toString(typeIds).replace("[", "").replace("]", "") + ")";
                    }
                } else {
                    sql += " AND type_id = " + typeId;
                }
            }
            if (download != null) {
                sql += " AND download = " + (download ? 1 : 0);
            }
            if (favorite != null) {
                sql += " AND favorite = " + (favorite ? 1 : 0);
            }

            // The single-module subquery here has no DISTINCT, unlike the one in getSongCount.
            // Because the outer condition is an IN test, each song row is returned at most once
            // either way.
            if (!CollectionUtils.isEmpty(moduleIds)) {
                if (moduleIds.size() == 1) {
                    sql += " AND number IN"
                            + " ( SELECT song_number FROM song_module_item"
                            + " WHERE status = 1"
                            + " AND song_module_id = " + moduleIds.get(0) + ")";
                } else {
                    sql += " AND number IN"
                            + " ( SELECT DISTINCT song_number FROM song_module_item"
                            + " WHERE status = 1"
                            + " AND song_module_id IN (" + moduleIds.toString().replace("[", "").replace("]", "") + "))";
                }
            }
            // Ordering depends on the inputs. Without modules, results rank by temperature, and a
            // name search first puts shorter acronyms ahead. With modules, update_time takes the
            // place of temperature. A search for "zh" without modules therefore ends in ORDER BY
            // acronym_length ASC, temperature DESC.
            if (CollectionUtils.isEmpty(moduleIds)) {
                if (!TextUtils.isEmpty(name)) {
                    sql += " ORDER BY acronym_length ASC, temperature DESC";
                } else {
                    sql += " ORDER BY temperature DESC";
                }
            } else {
                if (!TextUtils.isEmpty(name)) {
                    sql += " ORDER BY acronym_length ASC, update_time DESC";
                } else {
                    sql += " ORDER BY update_time DESC";
                }
            }
            // limit is appended verbatim, so callers pass SQLite LIMIT text such as "20", or
            // "40,20" for an offset of 40 and a count of 20.
            sql += " LIMIT " + limit;
            emitter.onNext(new ArrayList<>(MediaDBManager.getInstance(context).getSongs(sql, null)));
            emitter.onComplete();
        });
    }


    public Observable<List<Media>> getLocalSongs(Context context, String name) {
        return Observable.create(emitter -> {
            String whereClause = "status = 1"
                    + " AND download = 1"
                    + " AND copy_right <= " + getSongCopyRightLevel(context);
            if (!showPhilippinesSongs()) {
                whereClause += " AND language_id != 17";
            }
            // The ORDER BY is appended to the WHERE text itself. The name is passed separately to
            // the three-argument MediaDBManager.getSongs rather than built into the SQL here.
            whereClause += " ORDER BY temperature DESC";
            List<Media> songs = MediaDBManager.getInstance(context).getSongs(whereClause, null, name);
            // An empty list is emitted in place of null, because RxJava 2 rejects null values in
            // onNext.
            emitter.onNext(CollectionUtils.isEmpty(songs) ? Collections.emptyList() : songs);
        });
    }

    public Observable<Song> getSongByNumber(Context context, Integer number) {
        return Observable.create(emitter -> {
            String whereClause = "status = 1 AND number = ?";
            String[] args = new String[]{String.valueOf(number)};
            Song song = MediaDBManager.getInstance(context).getSong(whereClause, args);
            // A blank Song is emitted when no active song has the number, again because onNext
            // cannot take null. Callers must inspect the returned object rather than expect an
            // error.
            emitter.onNext(song == null ? new Song() : song);
        });
    }

    public Observable<List<Integer>> getLocalSongNumbers(Context context, String name) {
        // Uses the same filter and order as getLocalSongs, but asks MediaDBManager for the numbers
        // only.
        return Observable.create(emitter -> {
            String whereClause = "status = 1"
                    + " AND download = 1"
                    + " AND copy_right <= " + getSongCopyRightLevel(context);
            if (!showPhilippinesSongs()) {
                whereClause += " AND language_id != 17";
            }
            whereClause += " ORDER BY temperature DESC";
            List<Integer> numbers = MediaDBManager.getInstance(context).getSongNumbers(whereClause, null, name);
            emitter.onNext(CollectionUtils.isEmpty(numbers) ? Collections.emptyList() : numbers);
        });

    }

    public Observable<Integer> getMaxCustomSongNumber(Context context) {
        return Observable.create(emitter -> {
            // The format call produces SELECT MAX(number) FROM song WHERE type_id = 100. That is
            // the highest number among type 100 songs, the type that deleteLocalMedia hands to
            // CustomSongHelper.
            String sql = String.format("SELECT MAX(%s) FROM %s WHERE %s = %d", "number", "song", "type_id", 100);
            Integer maxCustomSongNumber = MediaDBManager.getInstance(context).getMaxCustomMediaNumber(sql);
            // When no such song exists the result is null or 0, and 300000000 is emitted instead;
            // that is the lower end of the range syncMedias treats as custom songs.
            emitter.onNext((maxCustomSongNumber == null || maxCustomSongNumber == 0) ? 300000000 : maxCustomSongNumber);
        });
    }


    public Observable<List<Media>> getInactiveLocalSongs(Context context, int limit, List<Integer> editingSongNumbers) {
        // Picks downloaded songs least used first: lowest local_heat, then oldest download_time,
        // skipping any numbers being edited. With limit 5 and editing numbers [7, 9], the SQL ends
        // with number NOT IN(7, 9) ORDER BY local_heat ASC, download_time ASC LIMIT 0,5.
        return Observable.create(emitter -> {
            String songNumbersStr = null;
            // A null or empty editing list gives the query without the NOT IN clause, so every
            // active downloaded song is a candidate.
            if (!CollectionUtils.isEmpty(editingSongNumbers)) {
                songNumbersStr = editingSongNumbers.toString().replace("[", "").replace("]", "");
            }
            String sql;
            if (songNumbersStr != null) {
                sql = "SELECT * FROM song WHERE status = 1 AND download = 1 AND number NOT IN(" + songNumbersStr + ")";
            } else {
                sql = "SELECT * FROM song WHERE status = 1 AND download = 1";
            }
            sql += " ORDER BY local_heat ASC, download_time ASC LIMIT 0," + limit;
            List<Media> songs = MediaDBManager.getInstance(context).getSongs(sql, null);
            // A null result from the database becomes an empty list, because onNext cannot carry
            // null.
            emitter.onNext(songs == null ? Collections.emptyList() : songs);
        });
    }

    public void saveDownloadMedia(Context context, DownloadMedia downloadMedia) {
        MediaDBManager.getInstance(context).saveDownloadMedia(downloadMedia);
    }

    public int deleteDownloadMediaByNumber(Context context, Integer number) {
        String whereClause = "number = ?";
        String[] args = new String[]{String.valueOf(number)};
        return MediaDBManager.getInstance(context).deleteDownloadMedia(whereClause, args);
    }

    public boolean deleteDownloadMediaByNumbers(Context context, List<Integer> numbers) {
        // With [11, 12] the statement becomes DELETE FROM song_download WHERE number IN(11, 12).
        // The numbers are spliced into the format string before String.format fills in the table
        // and column names.
        String numbersStr = numbers.toString().replace("[", "").replace("]", "");
        String sql = String.format("DELETE FROM %s WHERE %s IN(" + numbersStr + ")",
                "song_download",
                "number");
        return MediaDBManager.getInstance(context).deleteDownloadMedia(sql);
    }

    public void updateDownloadMediaStatus(Context context, Integer status, Integer number) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        String whereClause = "number = ?";
        String[] args = new String[]{String.valueOf(number)};
        // The affected row count is discarded, so the caller cannot tell whether a row matched the
        // number.
        MediaDBManager.getInstance(context).updateDownloadMedia(values, whereClause, args);
    }

    public Observable<DownloadMedia> getDownloadMedia(Context context, Integer number) {
        return Observable.create(emitter -> {
            String whereClause = "number = ?";
            String[] args = new String[]{String.valueOf(number)};
            DownloadMedia downloadMedia = MediaDBManager.getInstance(context).getDownloadMedia(whereClause, args);
            // A blank DownloadMedia is emitted when no row has the number, so subscribers always
            // receive an object.
            emitter.onNext(downloadMedia == null ? new DownloadMedia() : downloadMedia);
            emitter.onComplete();
        });
    }


    public Observable<List<DownloadMedia>> getDownloadMedias(Context context) {
        return Observable.create(emitter -> {
            // No filter: every row of the download table is emitted in one list.
            List<DownloadMedia> downloadMedias = MediaDBManager.getInstance(context).getDownloadMedias(null, null);
            emitter.onNext(downloadMedias);
            emitter.onComplete();
        });
    }

    public int onDownloadMediaSuccess(Context context, DownloadMedia downloadMedia) {
        return MediaDBManager.getInstance(context).onMediaDownloadSuccess(downloadMedia);
    }

    public DemandMedia saveDemandMedia(Context context, DemandMedia demandMedia) {
        // Returns the record as MediaDBManager saved it. demandMedia treats a null result or one
        // without an id as a failed save.
        return MediaDBManager.getInstance(context).saveDemandMedia(demandMedia);
    }

    public int deleteDemandMedia(Context context, Integer id) {
        String whereClause = "id = ?";
        String[] args = new String[]{String.valueOf(id)};
        // Deletes one queue row by id and returns how many rows went; deleteDemandMedia(Context,
        // DemandMedia, boolean) acts only when this is positive.
        return MediaDBManager.getInstance(context).deleteDemandMedia(whereClause, args);
    }

    public int topDemandMedia(Context context, Integer id) {
        String whereClause = "id = ?";
        String[] args = new String[]{String.valueOf(id)};
        // Moves one queue row to the top by id in the database. The in-memory queue is updated
        // separately by the overload that takes a DemandMedia.
        return MediaDBManager.getInstance(context).topDemandMedia(whereClause, args);
    }


    public Observable<List<DemandMedia>> getDemandMedias(Context context) {
        return Observable.create(emitter -> {
            // The queue order comes from the priority column in ascending order.
            List<DemandMedia> demandMedia = MediaDBManager.getInstance(context).getDemandMedias(null, null, "priority ASC");
            emitter.onNext(demandMedia);
            emitter.onComplete();
        });
    }

    public Observable<Integer> getDemandMediaCount(Context context) {
        return Observable.create(emitter -> {
            String sql = "SELECT COUNT(*)" + " FROM song_order";
            emitter.onNext(MediaDBManager.getInstance(context).getCount(sql, null));
            emitter.onComplete();
        });
    }

    public FinishedMedia saveFinishedMedia(Context context, FinishedMedia finishedMedia, int maxSize) {
        return MediaDBManager.getInstance(context).saveFinishedMedia(finishedMedia, maxSize);
    }

    public Observable<List<FinishedMedia>> getFinishedMedias(Context context) {
        return Observable.create(emitter -> {
            // Finished media are emitted in descending id order.
            List<FinishedMedia> finishedMedias = MediaDBManager.getInstance(context).getFinishedMedias(null, null, "id DESC");
            emitter.onNext(finishedMedias);
            emitter.onComplete();
        });
    }

    public int resetSongHeat(Context context) {
        ContentValues values = new ContentValues();
        values.put("heat", 0);
        // Only rows with heat above zero are rewritten, so the returned count is the number of
        // songs whose heat was actually reset.
        String whereClause = "heat > 0";
        return MediaDBManager.getInstance(context).updateSongHeat(values, whereClause, null);
    }

    public Observable<List<SongHeat>> getSongHeats(Context context, int heat) {
        return Observable.create(emitter -> {
            // The threshold is exclusive: heat 0 returns every song that has any heat recorded.
            String whereClause = "heat > " + heat;
            List<SongHeat> songHeats = MediaDBManager.getInstance(context).getSongHeats(whereClause, null);
            emitter.onNext(songHeats);
            emitter.onComplete();
        });
    }


    /**
     * 保存谱乐谱
     *
     * @param musicScore
     * @return
     */
    public boolean saveMusicScore(Context context, MusicScore musicScore) {
        return MediaDBManager.getInstance(context).saveMusicScore(musicScore);
    }

    /**
     * 更新或插入乐谱
     *
     * @param context
     * @param musicScores
     */
    public SaveOrUpdateResult saveOrUpdateMusicScores(Context context, List<MusicScore> musicScores) {
        return MediaDBManager.getInstance(context).saveOrUpdateMusicScores(musicScores);
    }

    /**
     * 更新所有乐谱的格式
     *
     * @param context
     * @param format
     * @return
     */
    public int updateMusicScoreFormat(Context context, String format) {
        // Same pattern as updateSongFormat: only music scores in a different format are rewritten,
        // and the count covers those rows.
        ContentValues values = new ContentValues();
        values.put("format", format);
        String whereClause = "format != ?";
        String[] args = new String[]{format};
        return MediaDBManager.getInstance(context).updateMusicScore(values, whereClause, args);
    }


    /**
     * 查询唱歌乐谱总数
     *
     * @param context
     * @param name
     * @param type
     * @param grade
     * @param download
     * @param favorite
     * @return
     */
    public Observable<Integer> getMusicScoreCount(Context context,
                                                  String name,
                                                  Integer type,
                                                  Integer grade,
                                                  Boolean download,
                                                  Boolean favorite) {
        return Observable.create(emitter -> {
            // Music score queries always keep the copy_right condition, compared against the score
            // level rather than the song level, and use the same name rules as songs.
            String sql = "SELECT COUNT(id) FROM music_score"
                    + " WHERE status = 1"
                    + " AND copy_right <= " + getScoreCopyRightLevel(context);
            if (!TextUtils.isEmpty(name)) {
                if (name.matches(CHINESE_REGEX)) {
                    String trailingChar = name.substring(name.length() - 1);
                    String nextTrailingChar = StringUtils.getNextChineseCharacter(trailingChar);
                    sql += " AND name >= '" + name + "'"
                            + " AND name < '" + name.substring(0, name.length() - 1) + nextTrailingChar + "'";
                } else if (name.matches(LETTERS_REGEX)) {
                    if (name.length() > 1) {
                        sql += " AND acronym >= '" + name + "'"
                                + " AND acronym <= '" + name + "a'";
                    } else {
                        sql += " AND acronym LIKE '" + name + "%'";
                    }
                } else {
                    sql += " AND name LIKE '" + name.replace("'", "''") + "%'";
                }
            }
            // A null, zero or negative type means no type filter.
            if (type != null && type > 0) {
                sql += " AND type = " + type;
            }
            // grade 0 selects every score with a positive grade, and any other non-null grade is
            // an exact match; null leaves grade unfiltered.
            if (grade != null) {
                if (grade == 0) {
                    sql += " AND grade > 0";
                } else {
                    sql += " AND grade = " + grade;
                }
            }
            if (download != null) {
                sql += " AND download = " + (download ? 1 : 0);
            }
            if (favorite != null) {
                sql += " AND favorite = " + (favorite ? 1 : 0);
            }
            emitter.onNext(MediaDBManager.getInstance(context).getCount(sql, null));
            emitter.onComplete();
        });
    }

    /**
     * 查询唱歌乐谱
     *
     * @param context
     * @param name
     * @param type
     * @param grade
     * @param download
     * @param favorite
     * @param limit
     * @return
     */
    public Observable<List<Media>> getMusicScores(Context context,
                                                  String name,
                                                  Integer type,
                                                  Integer grade,
                                                  Boolean download,
                                                  Boolean favorite,
                                                  String limit) {
        return Observable.create(emitter -> {
            // Uses the same filters as getMusicScoreCount, but with no ORDER BY, so row order is
            // whatever SQLite returns; the limit text is appended verbatim.
            String sql = "SELECT * FROM music_score"
                    + " WHERE status = 1"
                    + " AND copy_right <= " + getScoreCopyRightLevel(context);
            if (!TextUtils.isEmpty(name)) {
                if (name.matches(CHINESE_REGEX)) {
                    String trailingChar = name.substring(name.length() - 1);
                    String nextTrailingChar = StringUtils.getNextChineseCharacter(trailingChar);
                    sql += " AND name >= '" + name + "'"
                            + " AND name < '" + name.substring(0, name.length() - 1) + nextTrailingChar + "'";
                } else if (name.matches(LETTERS_REGEX)) {
                    if (name.length() > 1) {
                        sql += " AND acronym >= '" + name + "'"
                                + " AND acronym <= '" + name + "a'";
                    } else {
                        sql += " AND acronym LIKE '" + name + "%'";
                    }
                } else {
                    sql += " AND name LIKE '" + name.replace("'", "''") + "%'";
                }
            }
            if (type != null && type > 0) {
                sql += " AND type = " + type;
            }
            if (grade != null) {
                if (grade == 0) {
                    sql += " AND grade > 0";
                } else {
                    sql += " AND grade = " + grade;
                }
            }
            if (download != null) {
                sql += " AND download = " + (download ? 1 : 0);
            }
            if (favorite != null) {
                sql += " AND favorite = " + (favorite ? 1 : 0);
            }
            sql += " LIMIT " + limit;
            emitter.onNext(new ArrayList<>(MediaDBManager.getInstance(context).getMusicScores(sql, null)));
            emitter.onComplete();
        });
    }

    /**
     * 查询歌谱
     *
     * @param name
     * @return
     */
    public Observable<List<Media>> getMusicScoresByName(Context context, String name) {
        return Observable.create(emitter -> {
            String sql = "SELECT * FROM music_score WHERE name = ?";
            emitter.onNext(MediaDBManager.getInstance(context).getMusicScores(sql, new String[]{name}));
        });
    }

    /**
     * 通过编号查询歌谱
     *
     * @param number
     * @return
     */
    public Observable<MusicScore> getMusicScoreByNumber(Context context, Integer number) {
        return Observable.create(emitter -> {
            String selection = "number=?";
            String[] selectionArgs = new String[]{String.valueOf(number)};
            MusicScore musicScore = MediaDBManager.getInstance(context).getMusicScore(selection, selectionArgs);
            // A blank MusicScore is emitted when nothing matches. Unlike getSongByNumber, the
            // lookup has no status condition.
            emitter.onNext(musicScore == null ? new MusicScore() : musicScore);
        });
    }

    /**
     * 查询本地歌谱号码
     *
     * @param context
     * @param name
     * @return
     */
    public Observable<List<Integer>> getLocalMusicScoreNumbers(Context context, String name) {
        return Observable.create(emitter -> {
            // Local music score numbers get no language filter and no ORDER BY, unlike
            // getLocalSongNumbers.
            String whereClause = "status = 1"
                    + " AND download = 1"
                    + " AND copy_right <= " + getScoreCopyRightLevel(context);
            List<Integer> musicScores = MediaDBManager.getInstance(context).getMusicScoreNumbers(whereClause, null, name);
            emitter.onNext(CollectionUtils.isEmpty(musicScores) ? Collections.emptyList() : musicScores);
        });
    }

    /**
     * 查询本地歌谱
     *
     * @param name
     * @return
     */
    public Observable<List<Media>> getLocalMusicScores(Context context, String name) {
        return Observable.create(emitter -> {
            String whereClause = "status = 1"
                    + " AND download = 1"
                    + " AND copy_right <= " + getScoreCopyRightLevel(context);
            List<Media> musicScores = MediaDBManager.getInstance(context).getMusicScores(whereClause, null, name);
            emitter.onNext(CollectionUtils.isEmpty(musicScores) ? Collections.emptyList() : musicScores);
        });
    }

    /**
     * 查询本地自定义乐谱的最大编号
     *
     * @param context
     * @return
     */
    public Observable<Integer> getMaxCustomMusicScoreNumber(Context context) {
        return Observable.create(emitter -> {
            // Produces SELECT MAX(number) FROM music_score WHERE type = 200. Type 200 is the value
            // that deleteLocalMedia hands to CustomMusicScoreHelper.
            String sql = String.format("SELECT MAX(%s) FROM %s WHERE %s = %d", "number", "music_score", "type", 200);
            Integer maxCustomMusicScoreNumber = MediaDBManager.getInstance(context).getMaxCustomMediaNumber(sql);
            // With no such score, 310000000 is emitted, the lower end of the range syncMedias
            // treats as custom music scores.
            emitter.onNext((maxCustomMusicScoreNumber == null || maxCustomMusicScoreNumber == 0) ? 310000000 : maxCustomMusicScoreNumber);
        });
    }

    /**
     * 保存或更新图片谱
     *
     * @param context
     * @param imageScores
     */
    public SaveOrUpdateResult saveOrUpdateImageScores(Context context, List<ImageScore> imageScores) {
        return MediaDBManager.getInstance(context).saveOrUpdateImageScores(imageScores);
    }

    /**
     * 更新图谱的格式
     *
     * @param context
     * @param format
     * @return
     */
    public int updateImageScoreFormat(Context context, String format) {
        // Rewrites only image scores whose format differs, and returns how many rows changed.
        ContentValues values = new ContentValues();
        values.put("format", format);
        String whereClause = "format != ?";
        String[] args = new String[]{format};
        return MediaDBManager.getInstance(context).updateImageScore(values, whereClause, args);
    }

    /**
     * 查询图片谱数量
     *
     * @param context
     * @param name
     * @param type
     * @param grade
     * @param download
     * @param favorite
     * @return
     */
    public Observable<Integer> getImageScoreCount(Context context,
                                                  String name,
                                                  Integer type,
                                                  Integer grade,
                                                  Boolean download,
                                                  Boolean favorite) {
        return Observable.create(emitter -> {
            String sql = "SELECT COUNT(id) FROM image_score"
                    + " WHERE status = 1"
                    + " AND copy_right <= " + getScoreCopyRightLevel(context);
            if (!TextUtils.isEmpty(name)) {
                if (name.matches(CHINESE_REGEX)) {
                    String trailingChar = name.substring(name.length() - 1);
                    String nextTrailingChar = StringUtils.getNextChineseCharacter(trailingChar);
                    sql += " AND name >= '" + name + "'"
                            + " AND name < '" + name.substring(0, name.length() - 1) + nextTrailingChar + "'";
                } else if (name.matches(LETTERS_REGEX)) {
                    if (name.length() > 1) {
                        sql += " AND acronym >= '" + name + "'"
                                + " AND acronym <= '" + name + "a'";
                    } else {
                        sql += " AND acronym LIKE '" + name + "%'";
                    }
                } else {
                    sql += " AND name LIKE '" + name.replace("'", "''") + "%'";
                }
            }
            if (type != null && type > 0) {
                sql += " AND type = " + type;
            }
            if (grade != null) {
                if (grade == 0) {
                    sql += " AND grade > 0";
                } else {
                    sql += " AND grade = " + grade;
                }
            }
            if (download != null) {
                sql += " AND download = " + (download ? 1 : 0);
            }
            if (favorite != null) {
                sql += " AND favorite = " + (favorite ? 1 : 0);
            }
            emitter.onNext(MediaDBManager.getInstance(context).getCount(sql, null));
            emitter.onComplete();
        });
    }


    /**
     * 查询图片谱
     *
     * @param context
     * @param name
     * @param type
     * @param grade
     * @param download
     * @param favorite
     * @param limit
     * @return
     */
    public Observable<List<Media>> getImageScores(Context context,
                                                  String name,
                                                  Integer type,
                                                  Integer grade,
                                                  Boolean download,
                                                  Boolean favorite,
                                                  String limit) {
        return Observable.create(emitter -> {
            // Uses the same filters as getImageScoreCount plus the verbatim limit text, with no
            // ORDER BY.
            String sql = "SELECT * FROM image_score"
                    + " WHERE status = 1"
                    + " AND copy_right <= " + getScoreCopyRightLevel(context);
            if (!TextUtils.isEmpty(name)) {
                if (name.matches(CHINESE_REGEX)) {
                    String trailingChar = name.substring(name.length() - 1);
                    String nextTrailingChar = StringUtils.getNextChineseCharacter(trailingChar);
                    sql += " AND name >= '" + name + "'"
                            + " AND name < '" + name.substring(0, name.length() - 1) + nextTrailingChar + "'";
                } else if (name.matches(LETTERS_REGEX)) {
                    if (name.length() > 1) {
                        sql += " AND acronym >= '" + name + "'"
                                + " AND acronym <= '" + name + "a'";
                    } else {
                        sql += " AND acronym LIKE '" + name + "%'";
                    }
                } else {
                    sql += " AND name LIKE '" + name.replace("'", "''") + "%'";
                }
            }
            if (type != null && type > 0) {
                sql += " AND type = " + type;
            }
            if (grade != null) {
                if (grade == 0) {
                    sql += " AND grade > 0";
                } else {
                    sql += " AND grade = " + grade;
                }
            }
            if (download != null) {
                sql += " AND download = " + (download ? 1 : 0);
            }
            if (favorite != null) {
                sql += " AND favorite = " + (favorite ? 1 : 0);
            }
            sql += " LIMIT " + limit;
            emitter.onNext(new ArrayList<>(MediaDBManager.getInstance(context).getImageScores(sql, null)));
            emitter.onComplete();
        });
    }

    /**
     * 查询图片谱
     *
     * @param name
     * @return
     */
    public Observable<List<Media>> getImageScoresByName(Context context, String name) {
        return Observable.create(emitter -> {
            String sql = "SELECT * FROM image_score WHERE name = ?";
            emitter.onNext(MediaDBManager.getInstance(context).getImageScores(sql, new String[]{name}));
        });
    }

    /**
     * 查询图片谱
     *
     * @param number
     * @return
     */
    public Observable<ImageScore> getImageScoreByNumber(Context context, Integer number) {
        return Observable.create(emitter -> {
            String selection = "number=?";
            String[] selectionArgs = new String[]{String.valueOf(number)};
            ImageScore imageScore = MediaDBManager.getInstance(context).getImageScore(selection, selectionArgs);
            // A blank ImageScore is emitted when no row has the number.
            emitter.onNext(imageScore == null ? new ImageScore() : imageScore);
        });
    }

    public Observable<Media> getMediaByDownloadMedia(Context context, DownloadMedia downloadMedia) {
        return Observable.create(emitter -> {
            // Chooses the table by the download's kind, and each branch emits a blank object of
            // that kind when no active row has the number. A download that is none of song, music
            // score or image score emits nothing.
            if (downloadMedia.isSong()) {
                String whereClause = "status = 1 AND number = ?";
                String[] args = new String[]{String.valueOf(downloadMedia.getNumber())};
                Song song = MediaDBManager.getInstance(context).getSong(whereClause, args);
                emitter.onNext(song == null ? new Song() : song);
            } else if (downloadMedia.isMusicScore()) {
                String whereClause = "status = 1 AND number = ?";
                String[] args = new String[]{String.valueOf(downloadMedia.getNumber())};
                MusicScore musicScore = MediaDBManager.getInstance(context).getMusicScore(whereClause, args);
                emitter.onNext(musicScore == null ? new MusicScore() : musicScore);
            } else if (downloadMedia.isImageScore()) {
                String whereClause = "status = 1 AND number = ?";
                String[] args = new String[]{String.valueOf(downloadMedia.getNumber())};
                ImageScore imageScore = MediaDBManager.getInstance(context).getImageScore(whereClause, args);
                emitter.onNext(imageScore == null ? new ImageScore() : imageScore);
            }
        });
    }

    public Observable<Media> getMediaByDownloadMedias(Context context, List<DownloadMedia> downloadMedias) {
        return Observable.create(emitter -> {
            // Emits one media per download in list order, with blanks for missing rows; downloads
            // of no recognised kind are skipped without an emission.
            for (DownloadMedia downloadMedia : downloadMedias) {
                if (downloadMedia.isSong()) {
                    String whereClause = "status = 1 AND number = ?";
                    String[] args = new String[]{String.valueOf(downloadMedia.getNumber())};
                    Song song = MediaDBManager.getInstance(context).getSong(whereClause, args);
                    emitter.onNext(song == null ? new Song() : song);
                } else if (downloadMedia.isMusicScore()) {
                    String whereClause = "status = 1 AND number = ?";
                    String[] args = new String[]{String.valueOf(downloadMedia.getNumber())};
                    MusicScore musicScore = MediaDBManager.getInstance(context).getMusicScore(whereClause, args);
                    emitter.onNext(musicScore == null ? new MusicScore() : musicScore);
                } else if (downloadMedia.isImageScore()) {
                    String whereClause = "status = 1 AND number = ?";
                    String[] args = new String[]{String.valueOf(downloadMedia.getNumber())};
                    ImageScore imageScore = MediaDBManager.getInstance(context).getImageScore(whereClause, args);
                    emitter.onNext(imageScore == null ? new ImageScore() : imageScore);
                }
            }
        });
    }


    /**
     * 删除本地媒体
     *
     * @param context
     * @param media
     */
    public boolean deleteLocalMedia(Context context, Media media) {
        LogUtils.debug(TAG, "deleteLocalMedia, media: " + media);
        // The database row goes first. Every follow-up step (TTS, queue cleanup, events, applet
        // command, file removal, custom list update) runs only if at least one row was deleted. A
        // false return means none of them happened.
        boolean deleteResult = MediaDBManager.getInstance(context).deleteLocalMedia(media) > 0;
        LogUtils.debug(TAG, "deleteLocalMedia, delete local media from database result: " + deleteResult);
        if (deleteResult) {
            playTTS(context, context.getString(R.string.tts_delete_song));
            // Songs and music scores can sit in the demand queue, so queued entries with this
            // number are removed. The queue events and the applet clear command go out only when
            // something was actually removed.
            if (media.isSong() || media.isMusicScore()) {
                int removeCount = DemandMediaManager.getInstance(context).removeDemandMediaByNumber(media.getNumber());
                LogUtils.debug(TAG, "deleteLocalSong, OrderSong removeCount = " + removeCount);
                if (removeCount > 0) {
                    RxBus.getInstance().post(new DemandMediaEvent.DeletedEvent(null, media.getNumber()));
                    RxBus.getInstance().post(new DemandMediaEvent.UpdateOrderMarqueeEvent());
                    AppletManager.getInstance(context).sendMPCommand(new MPCommandDTO(
                            "ktv",
                            "clear",
                            "orderSongs",
                            new SongVO(media)));
                }
                // If the deleted media was set as the custom public media, that setting is reset
                // to -1 so it no longer names a deleted number.
                if (Objects.equals(media.getNumber(), MediaHelper.getInstance().getCustomPublicMedia(context))) {
                    MediaHelper.getInstance().setCustomPublicMedia(context, -1);
                }
            }
            RxBus.getInstance().post(new MediaEvent.LocalMediaDeletedEvent(media.getNumber()));
            AppletManager.getInstance(context).sendMPCommand(new MPCommandDTO(
                    "ktv",
                    "delete",
                    "localSongs",
                    new SongVO(media)));
            // The stored file is removed only after the database row, the queue and the events
            // have been handled.
            MediaHelper.getInstance().deleteLocalMediaFile(context, media);
            // Custom media are also held in the custom helpers' own lists. Type 100 entries are
            // removed from CustomSongHelper and type 200 entries from CustomMusicScoreHelper,
            // keyed by the number as a string. A null type skips this step.
            if (media.getType() != null) {
                if (100 == media.getType()) {
                    CustomSongHelper.getInstance().removeSong(String.valueOf(media.getNumber()));
                } else if (200 == media.getType()) {
                    CustomMusicScoreHelper.getInstance().removeMusicScore(String.valueOf(media.getNumber()));
                }
            }
            return true;
        }
        return false;
    }

    public boolean deleteLocalMedias(Context context, List<Media> medias, int type) {
        // Batch form of deleteLocalMedia without the TTS prompt; type is passed through to
        // MediaDBManager.deleteLocalMedias. A null or empty list, or a delete count of zero,
        // returns false before any follow-up step. Once the count is positive, the follow-up runs
        // for every element of the list, not only for those whose rows were removed.
        LogUtils.debugCollections(TAG, "deleteLocalMedias, medias: ", medias);
        if (CollectionUtils.isEmpty(medias)) {
            return false;
        }
        int deletedCount = MediaDBManager.getInstance(context).deleteLocalMedias(medias, type);
        LogUtils.debug(TAG, "Delete local medias's count = " + deletedCount);
        if (deletedCount <= 0) {
            return false;
        }
        for (Media media : medias) {
            if (media.isSong() || media.isMusicScore()) {
                int removeDemandMediaCount = DemandMediaManager.getInstance(context).removeDemandMediaByNumber(media.getNumber());
                LogUtils.debug(TAG, "deleteLocalMedias, remove demand media count = " + removeDemandMediaCount);
                if (removeDemandMediaCount > 0) {
                    RxBus.getInstance().post(new DemandMediaEvent.DeletedEvent(null, media.getNumber()));
                    RxBus.getInstance().post(new DemandMediaEvent.UpdateOrderMarqueeEvent());
                    AppletManager.getInstance(context).sendMPCommand(new MPCommandDTO(
                            "ktv",
                            "clear",
                            "orderSongs",
                            new SongVO(media)));
                }
                if (Objects.equals(media.getNumber(), MediaHelper.getInstance().getCustomPublicMedia(context))) {
                    MediaHelper.getInstance().setCustomPublicMedia(context, -1);
                }
            }
            RxBus.getInstance().post(new MediaEvent.LocalMediaDeletedEvent(media.getNumber()));
            AppletManager.getInstance(context).sendMPCommand(new MPCommandDTO(
                    "ktv",
                    "delete",
                    "localSongs",
                    new SongVO(media)));
            MediaHelper.getInstance().deleteLocalMediaFile(context, media);
            if (media.getType() != null) {
                if (100 == media.getType()) {
                    CustomSongHelper.getInstance().removeSong(String.valueOf(media.getNumber()));
                } else if (200 == media.getType()) {
                    CustomMusicScoreHelper.getInstance().removeMusicScore(String.valueOf(media.getNumber()));
                }
            }
        }
        return true;
    }

    /**
     * 删除本地已下载的自定义歌曲
     *
     * @param context
     */
    public void deleteCustomSongs(Context context) {
        MediaDBManager.getInstance(context).deleteCustomSongs();
    }


    /**
     * 删除本地已下载的自定义乐谱
     *
     * @param context
     */
    public void deleteCustomMusicScores(Context context) {
        MediaDBManager.getInstance(context).deleteCustomMusicScores();
    }

    /**
     * 收藏或取消收藏媒体
     *
     * @param media
     * @param favorite
     */
    public boolean favoriteMedia(Context context, Media media, boolean favorite) {
        LogUtils.debug(TAG, "favoriteMedia, favorite:" + favorite + ", media: " + media);
        // Null or invalid media returns false without touching the database. The favorite column
        // is set in the table matching the media kind. Media of no recognised kind leave the count
        // at 0 and return false.
        if (media != null && media.isValid()) {
            int updateSongCount = 0;
            if (media.isSong()) {
                ContentValues values = new ContentValues();
                values.put("favorite", favorite);
                updateSongCount = MediaDBManager.getInstance(context).updateSong(values,
                        "number = ?",
                        new String[]{String.valueOf(media.getNumber())});
            } else if (media.isMusicScore()) {
                ContentValues values = new ContentValues();
                values.put("favorite", favorite);
                updateSongCount = MediaDBManager.getInstance(context).updateMusicScore(values,
                        "number = ?",
                        new String[]{String.valueOf(media.getNumber())});
            } else if (media.isImageScore()) {
                ContentValues values = new ContentValues();
                values.put("favorite", favorite);
                updateSongCount = MediaDBManager.getInstance(context).updateImageScore(values,
                        "number = ?",
                        new String[]{String.valueOf(media.getNumber())});
            }
            LogUtils.debug(TAG, "favoriteMedia, updated row count =  " + updateSongCount);
            // The change event is posted in both directions, but the applet receives a delete
            // command only when the favourite is removed. The TTS string chosen matches the action
            // taken.
            if (updateSongCount > 0) {
                RxBus.getInstance().post(new SongEvent.SongFavoriteStateChangeEvent(media.getNumber(), favorite));
                if (!favorite) {
                    AppletManager.getInstance(context).sendMPCommand(new MPCommandDTO(
                            "ktv",
                            "delete",
                            "favoriteSongs",
                            new SongVO(media)));
                }
                playTTS(context, context.getString(favorite ? R.string.tts_favorite_song : R.string.tts_cancel_favorite_song));
                return true;
            }
        }
        return false;
    }

    /**
     * 置顶媒体
     *
     * @param context
     * @param demandMedia
     */
    public boolean topDemandMedia(Context context, DemandMedia demandMedia, Integer position, boolean sendMessage) {
        LogUtils.debug(TAG, "topDemandMedia, position=" + position + ", demandMedia: " + demandMedia);
        // The database top by id happens first, and only when it changed a row is the in-memory
        // queue moved. A null position is looked up before DemandMediaManager.topDemandMedia runs,
        // so the lookup finds the entry at its old place.
        if (MediaManager.getInstance().topDemandMedia(context, demandMedia.getId()) > 0) {
            if (position == null) {
                position = DemandMediaManager.getInstance(context).getDemandMediaPosition(demandMedia);
            }
            playTTS(context, context.getString(R.string.tts_top_song));
            DemandMediaManager.getInstance(context).topDemandMedia(position);
            RxBus.getInstance().post(new DemandMediaEvent.UpdateOrderMarqueeEvent());
            // sendMessage gates only the TopEvent; the marquee event and the applet command are
            // always sent on success.
            if (sendMessage) {
                RxBus.getInstance().post(new DemandMediaEvent.TopEvent(position));
            }
            AppletManager.getInstance(context).sendMPCommand(new MPCommandDTO(
                    "ktv",
                    "top",
                    "orderSongs",
                    new SongVO(demandMedia)));
            return true;
        }
        return false;
    }

    /**
     * 删除媒体
     *
     * @param context
     * @param demandMedia
     */
    public boolean deleteDemandMedia(Context context, DemandMedia demandMedia, boolean sendMessage) {
        LogUtils.debug(TAG, "deleteDemandMedia, demandMedia: " + demandMedia);
        // Removes the entry by id from the database, then from DemandMediaManager by the same id.
        // Here the DeletedEvent carries the id and a null number, whereas deleteLocalMedia posts a
        // null id and the number. sendMessage gates only that event.
        if (MediaManager.getInstance().deleteDemandMedia(context, demandMedia.getId()) > 0) {
            DemandMediaManager.getInstance(context).removeDemandMediaById(demandMedia.getId());
            if (sendMessage) {
                RxBus.getInstance().post(new DemandMediaEvent.DeletedEvent(demandMedia.getId(), null));
            }
            RxBus.getInstance().post(new DemandMediaEvent.UpdatetCornerMarkEvent());
            RxBus.getInstance().post(new DemandMediaEvent.UpdateOrderMarqueeEvent());
            AppletManager.getInstance(context).sendMPCommand(new MPCommandDTO(
                    "ktv",
                    "delete",
                    "orderSongs",
                    new SongVO(demandMedia)));
            return true;
        }
        return false;
    }

    /**
     * 点播一首歌
     *
     * @param context
     * @param media
     */
    public boolean demandMedia(Context context, Media media) {
        LogUtils.debug(TAG, "demandMedia, media: " + media);
        // The media is converted to a DemandMedia and saved. A save that returns null or an object
        // without id counts as failure: nothing is queued, announced or counted, and false is
        // returned.
        if (media != null && media.isValid()) {
            DemandMedia orderMedia = null;
            DemandMedia demandMedia = media.convertDemandMedia();
            DemandMedia saveDemandMedia = saveDemandMedia(context, demandMedia);
            if (saveDemandMedia != null && saveDemandMedia.getId() != null) {
                orderMedia = saveDemandMedia;
                // Only the saved copy, which carries the database id, goes into the in-memory
                // queue and the events, so later top or delete calls by id can find it.
                DemandMediaManager.getInstance(context).addDemandMedia(saveDemandMedia);
                RxBus.getInstance().post(new DemandMediaEvent.AddedEvent(saveDemandMedia));
                RxBus.getInstance().post(new DemandMediaEvent.UpdateOrderMarqueeEvent());
                // Songs also count toward heat. The first demand of number 123 since the last
                // flush adds an entry with heat 1, and a second and third demand raise it to 3.
                // Music scores are not counted.
                if (demandMedia.isSong()) {
                    if (mSongHeatMap.containsKey(demandMedia.getNumber())) {
                        SongHeat songHeat = mSongHeatMap.get(demandMedia.getNumber());
                        if (songHeat != null) {
                            songHeat.setHeat(songHeat.getHeat() + 1);
                        }
                    } else {
                        SongHeat songHeat = new SongHeat();
                        songHeat.setNumber(demandMedia.getNumber());
                        songHeat.setName(demandMedia.getName());
                        songHeat.setHeat(1);
                        mSongHeatMap.put(songHeat.getNumber(), songHeat);
                    }
                }
            }
            if (orderMedia != null) {
                AppletManager.getInstance(context).sendMPCommand(new MPCommandDTO(
                        "ktv",
                        "add",
                        "orderSongs",
                        new SongVO(orderMedia)));
                // The prompt text is the tts_order_song resource formatted with the media's name.
                playTTS(context, context.getString(R.string.tts_order_song, media.getName()));
                return true;
            }
        }
        return false;
    }

    public Integer getSongCopyRightLevel(Context context) {
        // Loaded from CommonManager on the first call and cached. The cached value changes only
        // through setSongCopyRightLevel, or when a new instance is built after onDestroy.
        if (mSongCopyRightLevel == null) {
            mSongCopyRightLevel = CommonManager.getInstance(context).getDeviceSongCopyRightLevel();
        }
        return mSongCopyRightLevel;
    }

    public void setSongCopyRightLevel(int level) {
        this.mSongCopyRightLevel = level;
    }

    public Integer getScoreCopyRightLevel(Context context) {
        // Same lazy load and cache as the song level, using the device's score level; music and
        // image score queries read it.
        if (mScoreCopyRightLevel == null) {
            mScoreCopyRightLevel = CommonManager.getInstance(context).getDeviceScoreCopyRightLevel();
        }
        return mScoreCopyRightLevel;
    }

    public void setScoreCopyRightLevel(int level) {
        this.mScoreCopyRightLevel = level;
    }

    private boolean showPhilippinesSongs() {
        // Returns the flag captured at construction, or the last value given to
        // setPhilippinesSongsShown.
        return mShowPhilippinesSongs;
    }

    public void setPhilippinesSongsShown(boolean show) {
        this.mShowPhilippinesSongs = show;
    }


    public boolean isFlushing() {
        return mIsFlushing;
    }

    private void playTTS(Context context, String content) {
        TTSManager.getInstance(context).playTTS(content);
    }

    private void flush(Context context, OnDestroyedListener onDestroyedListener) {
        // Writes the accumulated song heats and then finishes teardown. Observable.timer emits on
        // RxJava's computation scheduler by default, so the database writes run off the calling
        // thread after a 1 ms delay.
        LogUtils.verbose(TAG, "Start flush......");
        if (!mSongHeatMap.isEmpty()) {
            // HashMap.values() is a live view rather than a copy, so the map is cleared only after
            // both writes have used it.
            Collection<SongHeat> songHeatCollection = mSongHeatMap.values();
            mFlushDisposable = Observable.timer(1, TimeUnit.MILLISECONDS)
                    .subscribe(
                            aLong -> {
                                mIsFlushing = true;
                                // Heats are saved first; then each song's local_heat is updated
                                // from the same collection.
                                int updatedSongHeatResult = MediaDBManager.getInstance(context).saveOrUpdateSongHeats(songHeatCollection);
                                LogUtils.info(TAG, "Update SongHeat success, size: " + updatedSongHeatResult);
                                int updatedSongLocalHeatResult = MediaDBManager.getInstance(context).updateSongLocalHeat(songHeatCollection);
                                LogUtils.info(TAG, "Update SongLocalHeat success, size: " + updatedSongLocalHeatResult);
                                // Clearing the map before calling onDestroy again ends the cycle:
                                // onDestroy now finds an empty map and tears down instead of
                                // flushing again.
                                mSongHeatMap.clear();
                                mIsFlushing = false;
                                onDestroy(context, onDestroyedListener);
                            },
                            throwable -> {
                                LogUtils.error(TAG, "Faild to update SongHeat", throwable);
                                // The error path clears the map too, so a failed write drops the
                                // pending counts instead of looping back into another flush.
                                mSongHeatMap.clear();
                                mIsFlushing = false;
                                onDestroy(context, onDestroyedListener);
                            });
        }
    }

    public void onDestroy(Context context, OnDestroyedListener onDestroyedListener) {
        LogUtils.verbose(TAG, "onDestroy......");
        // Teardown happens only when no unsaved heats remain. Otherwise flush runs and calls back
        // here when done, so the listener fires after the write.
        if (mSongHeatMap.isEmpty()) {
            // Disposes the flush timer if one is still pending. On the path back from flush the
            // timer has already fired, so this mostly matters when no flush ran.
            if (mFlushDisposable != null && !mFlushDisposable.isDisposed()) {
                mFlushDisposable.dispose();
            }
            RxBus.getInstance().unRegisterSubscribe(this);
            MediaDBManager.getInstance(context).onDestroy();
            if (onDestroyedListener != null) {
                onDestroyedListener.onDestroy();
            }
            mInstance = null;
        } else {
            flush(context, onDestroyedListener);
        }
    }
}
