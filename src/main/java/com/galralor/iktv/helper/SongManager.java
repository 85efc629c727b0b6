package com.galralor.iktv.helper;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import com.galralor.commons.helper.DeviceManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.http.DownloadManager;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.FileUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.SystemPropertiesUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.config.Constants;
import com.galralor.iktv.db.SongDBManager;
import com.galralor.iktv.dto.CopyRightedSongDTO;
import com.galralor.iktv.entity.DownloadSong;
import com.galralor.iktv.entity.OrderSong;
import com.galralor.iktv.entity.SaveOrUpdateSongResult;
import com.galralor.iktv.entity.Singer;
import com.galralor.iktv.entity.Song;
import com.galralor.iktv.entity.SongHeat;
import com.galralor.iktv.entity.SongModuleItem;
import com.galralor.iktv.event.OrderSongEvent;
import com.galralor.iktv.event.SongEvent;
import com.galralor.iktv.vo.SongVO;
import com.galralor.lancy.ai.dto.MPCommandDTO;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class SongManager {

    /**
     * Log tag used by every LogUtils call in this class.
     */
    private static final String TAG = SongManager.class.getSimpleName();
    private static final boolean DEBUG_SQL = true;
    private static final boolean DEBUG_SONG_HEAT = false;
    private static final boolean DEBUG_SONG = false;
    private static final boolean DEBUG_DELTE_FILE = false;
    /**
     * Matches an all-digit name; it also matches the empty string, so callers check for emptiness
     * before using it.
     */
    private static final String SONG_NAME_REGEX = "[0-9]*";
    /**
     * Matches a keyword made only of ASCII letters, which searches treat as an acronym or initials
     * query.
     */
    private static final String LETTERS_REGEX = "[a-zA-Z]+";
    /**
     * Matches one or more characters from the common CJK ideograph block; such keywords get a
     * range search on the song name.
     */
    private static final String CHINESE_REGEX = "[\u4e00-\u9fa5]+";
    /**
     * Accepts a LIMIT value of the form "20" or "0, 20", with optional spaces around numbers and
     * the comma; getSongs rejects anything else before appending it to the SQL.
     */
    private static final String LIMIT_REGEX = "\\s*\\d+\\s*(,\\s*\\d+\\s*)?";
    /**
     * Set by getInstance and set back to null by onDestroy, so the next getInstance call builds a
     * fresh manager.
     */
    private static SongManager mInstance;
    /**
     * Context passed to the first getInstance call; it is used for resources, preferences,
     * services and every SongDBManager lookup.
     */
    private final Context mContext;
    /**
     * Directory name taken from resources and placed under each storage root; song files live in
     * per-range subfolders below it.
     */
    private final String mSongDownloadDir;
    /**
     * When true, song files are named "<number>.mkv", otherwise just "<number>". Lookup, download
     * and delete paths all follow this flag.
     */
    private final boolean mSongFileWithExpandName;
    /**
     * Pending order counts keyed by song number, filled by doOrderSong and written to the database
     * by flush; a non-empty map makes onDestroy flush instead of shutting down.
     */
    private final Map<Integer, SongHeat> mSongHeatMap;
    /**
     * Second part of each language resource entry, filled once in the constructor.
     */
    private List<String> mLanguageTypes;
    // 歌曲版权级别
    private int mSongCopyRightLevel;
    /**
     * True only while the timer callback in flush is writing heat data.
     */
    private boolean mIsFlushing;
    /**
     * Timer subscription created by flush; onDestroy disposes it once the heat map is empty.
     */
    private Disposable mFlushDisposable;

    /**
     * Lazily creates the single instance with double-checked locking; the context given on the
     * first call is the one kept.
     */
    public static SongManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (SongManager.class) {
                if (mInstance == null) {
                    mInstance = new SongManager(context);
                }
            }
        }
        return mInstance;
    }

    private SongManager(Context context) {
        mContext = context;
        mSongDownloadDir = context.getString(R.string.config_songDownloadDir);
        mSongFileWithExpandName = context.getResources().getBoolean(R.bool.config_songFileWithExpandName);
        mSongHeatMap = new HashMap<>();
        mSongCopyRightLevel = CommonManager.getInstance(mContext).getDeviceSongCopyRightLevel();
        // Each language_item_resources entry must contain "__"; the piece after the first
        // separator is stored, e.g. "x__y" gives "y".
        mLanguageTypes = new ArrayList<>();
        String[] languageTypes = context.getResources().getStringArray(R.array.language_item_resources);
        for (int i = 0; i < languageTypes.length; i++) {
            mLanguageTypes.add(languageTypes[i].split("__")[1]);
        }
    }

    /**
     * A stored preference wins; when none is stored, the default comes from a read-only system
     * property.
     */
    public boolean syncSongsOnLaunch() {
        return SPManager.getInstance().getBoolean(mContext, "syncSongsByLaunch",
                SystemPropertiesUtils.getBoolean("ro.galralor.ktv.sync_on_start"));
    }

    /**
     * Writing the preference overrides the system-property default from then on.
     */
    public void setSyncSongsOnLaunchEnabled(boolean enabled) {
        SPManager.getInstance().putBoolean(mContext, "syncSongsByLaunch", enabled);
    }

    /**
     * Same preference-then-system-property lookup as syncSongsOnLaunch, under a separate key for
     * media mount changes.
     */
    public boolean syncSongsOnMediaStateChanged() {
        return SPManager.getInstance().getBoolean(mContext, "syncSongsByDevice",
                SystemPropertiesUtils.getBoolean("ro.galralor.ktv.sync_on_media"));
    }

    public void setSyncSongsOnMediaStateChangedEnabled(boolean enabled) {
        SPManager.getInstance().putBoolean(mContext, "syncSongsByDevice", enabled);
    }

    /**
     * Prefers the file on external storage and falls back to the system media copy; the fallback
     * is returned even if it does not exist.
     */
    public File getPublicSongFile() {
        File file = new File(Environment.getExternalStorageDirectory(), "public.mkv");
        if (!file.exists()) {
            file = new File("/system/media", "public.mkv");
        }
        return file;
    }

    /**
     * Numbers below 60000000 share "song0"; higher numbers are bucketed by 10000 starting at
     * "song1". For example, 60000000 and 60009999 give "song1", and 60012345 gives (12345 / 10000)
     * + 1 = "song2".
     */
    public String getSongDir(int songNumber) {
        return songNumber < 60000000 ? "song0" : "song" + ((songNumber - 60000000) / 10000 + 1);
    }

    /**
     * Returns the first existing file, searching the primary external storage and then every other
     * mounted device in list order, or null when no copy exists anywhere.
     */
    public File getSongFile(Integer songNumber) {
        String songFileName = mSongFileWithExpandName ? songNumber + ".mkv" : String.valueOf(songNumber);
        // 1、先判断默认的SD卡
        File songDir = new File(Environment.getExternalStorageDirectory(), mSongDownloadDir + File.separator + getSongDir(songNumber));
        File mainSongFile = new File(songDir, songFileName);
        // A copy on the primary storage wins even if another device also holds one.
        if (mainSongFile.exists()) {
            return mainSongFile;
        }
        // 2、再判断其他磁盘
        List<String> mountedDevices = DeviceManager.getMountedDevices(mContext);
        if (!CollectionUtils.isEmpty(mountedDevices)) {
            for (String devicePath : mountedDevices) {
                // Skips empty entries and the primary storage path, because that path was already
                // checked above.
                if (!TextUtils.isEmpty(devicePath) && !devicePath.equals(Environment.getExternalStorageDirectory().getPath())) {
                    songDir = new File(devicePath, mSongDownloadDir + File.separator + getSongDir(songNumber));
                    songFileName = mSongFileWithExpandName ? songNumber + ".mkv" : String.valueOf(songNumber);
                    mainSongFile = new File(songDir, songFileName);
                    if (mainSongFile.exists()) {
                        return mainSongFile;
                    }
                }
            }
        }
        // Callers must handle null, meaning the song is not stored locally.
        return null;
    }

    /**
     * Root device for new downloads: a stored preference, else a system property, else the primary
     * external storage path.
     */
    public String getDownloadDevice() {
        return SPManager.getInstance().getString(mContext, "downloadDevice",
                SystemPropertiesUtils.getString("ro.galralor.ktv.download_device",
                        Environment.getExternalStorageDirectory().getPath()));
    }

    public void setDownloadDevice(String device) {
        SPManager.getInstance().putString(mContext, "downloadDevice", device);
    }

    /**
     * Builds the partial-download path on the preferred device and creates its song directory if
     * needed. The ".temp" suffix keeps syncSongs from indexing the file and lets
     * deleteDownloadSongFiles remove it.
     */
    public File getDownloadFile(Integer songNumber) {
        File dir = new File(getDownloadDevice(), mSongDownloadDir + File.separator + getSongDir(songNumber));
        if (!dir.exists()) {
            boolean mkdirs = dir.mkdirs();
            LogUtils.debug(TAG, "mkdir " + dir.getPath() + " : " + mkdirs);
        }
        String songFileName = mSongFileWithExpandName ? songNumber + ".mkv" : String.valueOf(songNumber);
        return new File(dir, songFileName + ".temp");
    }

    /**
     * 旧下载服务（SongDownloadService）用：由歌曲生成待下载记录，下载地址取自 getDownloadUrl
     */
    public DownloadSong convertDownloadSong(Song song) {
        // Copies number, name and singer names and computes the URL now, so the record keeps the
        // URL chosen by the current debug and property settings.
        DownloadSong downloadSong = new DownloadSong();
        downloadSong.setNumber(song.getNumber());
        downloadSong.setName(song.getName());
        downloadSong.setSingerNames(song.getSingerNames());
        downloadSong.setUrl(getDownloadUrl(song));
        return downloadSong;
    }

    /**
     * Picks the resolution folder from debug properties, the song type and the edition text, and
     * returns a full URL ending in "<number>.mkv".
     */
    public String getDownloadUrl(Song song) {
        LogUtils.debug(TAG, ">> start download song: " + song);
        // Debug mode downloads from the debug host, as MediaHelper does
        String host = DeviceUtils.isDebugMode() && !TextUtils.isEmpty(DeviceUtils.getDebugHost())
                ? MediaHelper.getInstance().getDownloadMediaServeHost(mContext) : "songs.example";
        // The host is the media helper's debug host only when debug mode is on and a debug host is
        // set; otherwise it is the fixed public host. File.separator is "/" on Android, so the
        // base ends in "/songs/".
        String url = "http://" + host + "/songs" + File.separator;
        // The debug 1080p property overrides everything and always uses the root folder.
        if (SystemPropertiesUtils.getBoolean("persist.sys.iktv.debug_1080p")) {
            url += song.getNumber() + ".mkv";
        } else if (song.getType() != null && 44 == song.getType()) {
            url += "720/" + song.getNumber() + ".mkv";
        } else {
            // An edition containing "HD" also uses 720, e.g. number 123 with edition "HD" gives
            // ".../songs/720/123.mkv"; a null or empty edition uses the root folder.
            if (!TextUtils.isEmpty(song.getEdition()) && song.getEdition().contains("HD")) {
                // HD版使用720p分辨率
                url += "720/" + song.getNumber() + ".mkv";
            } else {
                url += song.getNumber() + ".mkv";
            }
        }

        return url;
    }

    /**
     * Same as getDownloadFile(Integer) but on the given device root; it also creates the song
     * directory and returns the ".temp" path.
     */
    public File getDownloadFile(Integer songNumber, String devicePath) {
        File dir = new File(devicePath, mSongDownloadDir + File.separator + getSongDir(songNumber));
        if (!dir.exists()) {
            boolean mkdirs = dir.mkdirs();
            LogUtils.debug(TAG, "mkdir " + dir.getPath() + " : " + mkdirs);
        }
        String songFileName = mSongFileWithExpandName ? songNumber + ".mkv" : String.valueOf(songNumber);
        return new File(dir, songFileName + ".temp");
    }

    /**
     * Removes the finished file (not the ".temp" one) from every mounted device. It returns false
     * if any existing copy failed to delete; a missing file, or no devices at all, counts as
     * success.
     */
    public boolean deleteLocalSongFile(Integer songNumber) {
        int failedDirs = 0;
        List<String> mountedDevices = DeviceManager.getMountedDevices(mContext);
        if (!CollectionUtils.isEmpty(mountedDevices)) {
            for (String devicePath : mountedDevices) {
                if (!TextUtils.isEmpty(devicePath)) {
                    File songDir = new File(devicePath, mSongDownloadDir + File.separator + getSongDir(songNumber));
                    String songFileName = mSongFileWithExpandName ? songNumber + ".mkv" : String.valueOf(songNumber);
                    File downloadFile = new File(songDir, songFileName);
                    // Counts only files that existed and could not be deleted, so the result
                    // reflects real failures.
                    if (downloadFile.exists() && !FileUtils.deleteFile(downloadFile)) {
                        failedDirs++;
                    }
                }
            }
        }
        return failedDirs != 0 ? false : true;
    }

    /**
     * Batch variant that tries every song on every device and only logs each outcome; unlike
     * deleteLocalSongFile it reports nothing back.
     */
    public void deleteLocalSongFiles(List<Integer> songNumbers) {
        if (CollectionUtils.isEmpty(songNumbers)) {
            LogUtils.warn(TAG, "deleteSongFiles, numbers is empty.");
            return;
        }
        List<String> mountedDevices = DeviceManager.getMountedDevices(mContext);
        if (CollectionUtils.isEmpty(mountedDevices)) {
            LogUtils.warn(TAG, "deleteSongFiles, mountedDevices is empty.");
            return;
        }
        for (Integer songNumber : songNumbers) {
            for (String devicePath : mountedDevices) {
                if (!TextUtils.isEmpty(devicePath)) {
                    File songDir = new File(devicePath, mSongDownloadDir + File.separator + getSongDir(songNumber));
                    String songFileName = mSongFileWithExpandName ? songNumber + ".mkv" : String.valueOf(songNumber);
                    File downloadFile = new File(songDir, songFileName);
                    if (downloadFile.exists()) {
                        boolean delete = downloadFile.delete();
                        LogUtils.debug(TAG, "Delete[" + downloadFile.getPath() + "] : " + delete);
                    }
                }
            }
        }
    }

    /**
     * Recursively deletes finished song files whose names do not start with "3", keeping custom
     * songs (syncSongs treats 300000000 to 399999999 as custom) and any ".temp" partial downloads.
     */
    public void deleteDownloadedLocalSongFiles(File file) {
        if (file != null && file.exists()) {
            if (file.isFile()) {
                String fileName = file.getName();
                // Empty names, names starting with "3" and ".temp" files are kept; everything else
                // under the tree is deleted.
                if (!TextUtils.isEmpty(fileName) && !fileName.startsWith("3") && !fileName.endsWith(".temp")) {
                    file.delete();
                }
            } else if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                if (listFiles != null && listFiles.length > 0) {
                    for (File f : listFiles) {
                        deleteDownloadedLocalSongFiles(f);
                    }
                }
            }
        }
    }

    /**
     * Mirror of deleteDownloadedLocalSongFiles: deletes only finished files whose names start with
     * "3", the custom-song number range, and leaves ".temp" files.
     */
    public void deleteAddedLocalSongFiles(File file) {
        if (file != null && file.exists()) {
            if (file.isFile()) {
                String fileName = file.getName();
                if (!TextUtils.isEmpty(fileName) && fileName.startsWith("3") && !fileName.endsWith(".temp")) {
                    file.delete();
                }
            } else if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                if (listFiles != null && listFiles.length > 0) {
                    for (File f : listFiles) {
                        deleteAddedLocalSongFiles(f);
                    }
                }
            }
        }
    }

    /**
     * Clears partial downloads on every mounted device by walking each device's song directory;
     * finished files are left alone.
     */
    public void deleteDownloadSongFiles() {
        List<String> mountedDevices = DeviceManager.getMountedDevices(mContext);
        if (CollectionUtils.isEmpty(mountedDevices)) {
            LogUtils.warn(TAG, "deleteDownloadSongFiles, mountedDevices is empty.");
            return;
        }
        for (String devicePath : mountedDevices) {
            if (!TextUtils.isEmpty(devicePath)) {
                File dir = new File(devicePath, mSongDownloadDir);
                if (dir.exists()) {
                    doDeleteDownloadSongFiles(dir);
                }
            }
        }
    }

    /**
     * Deletes every ".temp" file found in the tree; directories themselves are kept.
     */
    private void doDeleteDownloadSongFiles(File file) {
        if (file.isFile()) {
            String fileName = file.getName();
            if (!TextUtils.isEmpty(fileName) && fileName.endsWith(".temp")) {
                file.delete();
            }
        } else if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null && listFiles.length > 0) {
                for (File f : listFiles) {
                    doDeleteDownloadSongFiles(f);
                }
            }
        }
    }

    /**
     * Asks the in-app download service to fetch a Song; the "song" extra key tells the service
     * this is a Song.
     */
    public void startdownload(Song song) {
        Intent intent = new Intent();
        intent.setPackage(mContext.getPackageName());
        intent.setAction(Constants.ACTION_DOWNLOAD_SONG);
        intent.putExtra("song", song);
        mContext.startService(intent);
    }

    /**
     * Same action as the Song overload, but a DownloadSong travels under the "startdownload" key,
     * so the service tells the two apart by key.
     */
    public void startdownload(DownloadSong song) {
        Intent intent = new Intent();
        intent.setPackage(mContext.getPackageName());
        intent.setAction(Constants.ACTION_DOWNLOAD_SONG);
        intent.putExtra("startdownload", song);
        mContext.startService(intent);
    }

    /**
     * Delegates to SongDBManager.checkDB.
     */
    public void checkDB() {
        SongDBManager.getInstance(mContext).checkDB();
    }

    /**
     * 同步歌曲
     */
    public boolean syncSongs() {
        // A set so that a song found on several devices is counted once.
        Set<String> songNumbers = new HashSet<>();
        List<String> devicePaths = DeviceManager.getMountedDevices(mContext);
        LogUtils.debug(TAG, "mounted device ：" + devicePaths);
        // With no mounted device, it returns true and leaves the database untouched, including
        // custom songs.
        if (CollectionUtils.isEmpty(devicePaths)) {
            return true;
        }
        for (String devicePath : devicePaths) {
            File directory = new File(devicePath, mSongDownloadDir);
            LogUtils.debug(TAG, "start sync " + directory);
            filterFiles(directory, songNumbers);
        }
        // 新增自定义歌曲
        List<String> customSongNumbers = new ArrayList<>();
        // Each entry is all digits and was already parsed by filterFiles, so parseInt here works
        // on the same values.
        for (String number : songNumbers) {
            int songNumber = Integer.parseInt(number);
            // Numbers 300000000 to 399999999 form the custom-song range; getMaxCustomSongNumber
            // also starts from 300000000.
            if (songNumber >= 300000000 && songNumber <= 399999999) {
                customSongNumbers.add(number);
            }
        }
        LogUtils.debug(TAG, "customSongNumbers: " + customSongNumbers);
        // Builds Song records for the custom numbers found on disk from CustomSongHelper data,
        // since these songs have no catalogue row to restore from.
        List<Song> customSongs = CustomSongHelper.getInstance().getSongs(customSongNumbers);
        // 删除所有已经保存的自定义歌曲
        int customCount = SongDBManager.getInstance(mContext).deleteCustomSongs();
        // Custom rows are deleted first and then re-saved from what is on disk, so a custom song
        // whose file is gone loses its database row.
        LogUtils.debug(TAG, "Delete custom song count = " + customCount);
        // 新增所有自定义歌曲
        SaveOrUpdateSongResult saveResult = SongDBManager.getInstance(mContext).saveOrUpdateSongs(customSongs);
        // The final step hands the full set of numbers found on disk to SongDBManager.syncSongs,
        // whose result is returned.
        LogUtils.debug(TAG, "Update custom song count = " + saveResult.getCount());
        // 同步歌曲
        return SongDBManager.getInstance(mContext).syncSongs(songNumbers);
    }

    /**
     * 同步版权信息
     */
    public boolean syncSongCopyRight(List<CopyRightedSongDTO> songs) {
        // Delegates to SongDBManager.syncSongCopyRight and returns its result.
        return SongDBManager.getInstance(mContext).syncSongCopyRight(songs);
    }

    /**
     * Recursively collects song numbers from a directory tree into songNumbers; a missing path, a
     * plain file or an empty directory adds nothing.
     */
    private void filterFiles(File file, Set<String> songNumbers) {
        if (!file.exists() || !file.isDirectory()) {
            return;
        }
        File[] files = file.listFiles();
        if (files == null || files.length <= 0) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                filterFiles(f, songNumbers);
                continue;
            }
            // Only entries whose FileUtils.getName result is all digits are considered; other
            // files in the song tree are ignored.
            String fileName = FileUtils.getName(f.getPath(), false);
            // 过滤掉非歌曲文件
            if (!TextUtils.isEmpty(fileName) && fileName.matches(SONG_NAME_REGEX)) {
                // The full file name is checked, so partial downloads never enter the sync set.
                if (f.getName().endsWith(".temp")) {
                    // 下载临时文件，不同步
                    continue;
                }
                // Keeps only the last path segment of the parent, e.g. ".../song2".
                String parentName = f.getParent();
                if (!TextUtils.isEmpty(parentName)) {
                    if (parentName.contains("/")) {
                        parentName = parentName.substring(parentName.lastIndexOf("/") + 1);
                    }
                    // 歌曲文件和目录必须匹配
                    if (parentName.equals(getSongDir(Integer.parseInt(fileName)))) {
                        // A file is accepted only in the folder getSongDir assigns, e.g. 60012345
                        // only inside "song2". A digit name too large for an int makes the parse
                        // above throw NumberFormatException.
                        songNumbers.add(fileName);
                    }
                }
            }
        }
    }

    /**
     * 保存或更新歌手，返回插入或更新记录的行记数。
     *
     * @param singers 待更新的歌手
     */
    public int saveOrUpdateSingers(List<Singer> singers) {
        // Delegates to SongDBManager and returns the affected row count.
        return SongDBManager.getInstance(mContext).saveOrUpdateSingers(singers);
    }

    /**
     * 获取歌手总数
     *
     * @param keyword  关键字，如果有内容则匹配按照简拼或全拼匹配搜索，否则不做过滤处理
     * @param regionId 区域ID
     * @param formId   表单ID
     */
    public Observable<Integer> getSingerCount(String keyword, Integer regionId, Integer formId) {
        // Runs the count when subscribed, on whatever scheduler the caller chooses; all filters
        // are bound as "?" arguments in the order they are appended.
        return Observable.create(e -> {
            String selection = "SELECT COUNT(*) FROM singer WHERE 1=1";
            List<String> selectionArgs = new ArrayList<>();
            // 搜索关键字
            if (!TextUtils.isEmpty(keyword)) {
                // An all-letter keyword matches either the acronym or the name prefix, so "ab"
                // binds "ab%" twice; any other keyword matches only the name prefix.
                if (keyword.matches(LETTERS_REGEX)) {
                    // 英文字母按照简拼全拼搜索
                    selection += " AND (acronym LIKE ?" + " OR name LIKE ?)";
                    selectionArgs.add(keyword + "%");
                    selectionArgs.add(keyword + "%");
                } else {
                    // 其他作为歌手名称搜索
                    selection += " AND name LIKE ?";
                    selectionArgs.add(keyword + "%");
                }
            }
            // 地区分类
            if (regionId != null && regionId > 0) {
                // A null, zero or negative regionId adds no region filter; formId below follows
                // the same rule.
                selection += " AND region_id = ?";
                selectionArgs.add(String.valueOf(regionId));
            }
            // 歌手性别分类
            if (formId != null && formId > 0) {
                selection += " AND form_id = ?";
                selectionArgs.add(String.valueOf(formId));
            }
            LogUtils.debug(TAG, "selection: " + selection);
            LogUtils.debug(TAG, "selectionArgs: " + selectionArgs);
            // 执行SQL
            int count = SongDBManager.getInstance(mContext).getCount(selection, selectionArgs.toArray(new String[selectionArgs.size()]));
            // Emits exactly one count and completes.
            e.onNext(count);
            e.onComplete();
        });
    }

    /**
     * 获取歌手列表
     *
     * @param keyword  歌手名称关键字
     * @param regionId 区域ID
     * @param formId   表单ID
     * @param limit    取出条数
     */
    public Observable<List<Singer>> getSingers(String keyword, Integer regionId, Integer formId, String limit) {
        // Builds the same WHERE clause as getSingerCount without the SELECT prefix;
        // SongDBManager.getSingers receives the limit string unchanged.
        return Observable.create(e -> {
            String selection = "1=1";
            List<String> selectionArgs = new ArrayList<>();
            // 搜索关键字
            if (!TextUtils.isEmpty(keyword)) {
                if (keyword.matches(LETTERS_REGEX)) {
                    // 英文字母按照简拼全拼搜索
                    selection += " AND (acronym LIKE ?" + " OR name LIKE ?)";
                    selectionArgs.add(keyword + "%");
                    selectionArgs.add(keyword + "%");
                } else {
                    // 其他作为歌手名称搜索
                    selection += " AND name LIKE ?";
                    selectionArgs.add(keyword + "%");
                }
            }
            // 地区分类
            if (regionId != null && regionId > 0) {
                selection += " AND region_id = ?";
                selectionArgs.add(String.valueOf(regionId));
            }
            // 歌手性别分类
            if (formId != null && formId > 0) {
                selection += " AND form_id = ?";
                selectionArgs.add(String.valueOf(formId));
            }
            LogUtils.debug(TAG, "selection: " + selection);
            LogUtils.debug(TAG, "selectionArgs: " + selectionArgs);
            // 执行SQL
            List<Singer> singers = SongDBManager.getInstance(mContext).getSingers(selection,
                    selectionArgs.toArray(new String[selectionArgs.size()]), limit);
            e.onNext(singers);
            e.onComplete();
        });
    }

    public Observable<List<String>> getSingerNames(String keyword, Integer regionId, Integer formId, String limit) {
        // Same filters as getSingers, but asks SongDBManager for singer names only.
        return Observable.create(e -> {
            String selection = "1=1";
            List<String> selectionArgs = new ArrayList<>();
            // 搜索关键字
            if (!TextUtils.isEmpty(keyword)) {
                if (keyword.matches(LETTERS_REGEX)) {
                    // 英文字母按照简拼全拼搜索
                    selection += " AND (acronym LIKE ?" + " OR name LIKE ?)";
                    selectionArgs.add(keyword + "%");
                    selectionArgs.add(keyword + "%");
                } else {
                    // 其他作为歌手名称搜索
                    selection += " AND name LIKE ?";
                    selectionArgs.add(keyword + "%");
                }
            }
            // 地区分类
            if (regionId != null && regionId > 0) {
                selection += " AND region_id = ?";
                selectionArgs.add(String.valueOf(regionId));
            }
            // 歌手性别分类
            if (formId != null && formId > 0) {
                selection += " AND form_id = ?";
                selectionArgs.add(String.valueOf(formId));
            }
            LogUtils.debug(TAG, "selection: " + selection);
            LogUtils.debug(TAG, "selectionArgs: " + selectionArgs);
            // 执行SQL
            List<String> names = SongDBManager.getInstance(mContext).getSingerNames(selection,
                    selectionArgs.toArray(new String[selectionArgs.size()]), limit);
            e.onNext(names);
            e.onComplete();
        });
    }

    /**
     * 保存或更新歌曲，返回保存或更新的结果。
     *
     * @param songs 待更新的歌曲
     */
    public SaveOrUpdateSongResult saveOrUpdateSongs(List<Song> songs) {
        // Delegates to SongDBManager; syncSongs uses the same call for custom songs.
        return SongDBManager.getInstance(mContext).saveOrUpdateSongs(songs);
    }

    /**
     * Delegates a single insert to SongDBManager.
     */
    public boolean saveSong(Song song) {
        return SongDBManager.getInstance(mContext).saveSong(song);
    }

    /**
     * Both heat update methods hand the list to SongDBManager and return the count it reports.
     */
    public int updateSongTemperature(List<SongHeat> songHeats) {
        return SongDBManager.getInstance(mContext).updateSongTemperature(songHeats);
    }

    public int updateSongLocalHeat(List<SongHeat> songHeats) {
        return SongDBManager.getInstance(mContext).updateSongLocalHeat(songHeats);
    }

    /**
     * Delegates to SongDBManager and returns its count.
     */
    public int saveOrUpdateSongModuleItems(List<SongModuleItem> songModuleItems) {
        return SongDBManager.getInstance(mContext).saveOrUpdateSongModuleItems(songModuleItems);
    }

    /**
     * Marking a song as not downloaded also clears its favorite flag; marking it downloaded leaves
     * favorite as it is.
     */
    public int updateSongDownloadState(Boolean download, Integer songNumber) {
        ContentValues values = new ContentValues();
        values.put("download", download);
        if (!download) {
            values.put("favorite", false);
        }
        String whereClause = "number = ?";
        String[] whereArgs = new String[]{String.valueOf(songNumber)};
        return SongDBManager.getInstance(mContext).updateSong(values, whereClause, whereArgs);
    }

    /**
     * List variant; the numbers are written into the clause rather than bound, so no whereArgs are
     * passed.
     */
    public int updateSongDownloadState(Boolean download, List<Integer> songNumbers) {
        ContentValues values = new ContentValues();
        values.put("download", download);
        if (!download) {
            values.put("favorite", false);
        }
        // List.toString without brackets, e.g. [5, 9] becomes "5, 9" and the clause becomes
        // "number IN(5, 9)".
        String whereArgs = songNumbers.toString().replace("[", "").replace("]", "");
        String whereClause = String.format("%s IN(" + whereArgs + ")", "number");
        return SongDBManager.getInstance(mContext).updateSong(values, whereClause, null);
    }

    /**
     * Updates only the favorite column of the row with this number and returns the number of rows
     * changed.
     */
    public int updateSongFavoriteState(Boolean favorite, Integer songNumber) {
        ContentValues values = new ContentValues();
        values.put("favorite", favorite);
        String whereClause = "number = ?";
        String[] whereArgs = new String[]{String.valueOf(songNumber)};
        return SongDBManager.getInstance(mContext).updateSong(values, whereClause, whereArgs);
    }

    /**
     * 获得歌曲总数
     *
     * @param keyword      关键字，中文按名称、英文字母按简拼匹配搜索，否则不做过滤处理
     * @param singerName   歌手名称（未使用）
     * @param languageId   语言ID
     * @param typeId       歌曲类型ID
     * @param singerNames  歌手名字
     * @param download     是否下载
     * @param favorite     是否收藏
     * @param filterModule 过滤的歌曲模块关联的歌曲
     */
    public Observable<Integer> getSongCount(String keyword, String singerName, Integer languageId, Integer typeId,
                                            String singerNames, Boolean download, Boolean favorite, List<Integer> filterModule) {
        return Observable.create(e -> {
            String selection = "SELECT COUNT(id) FROM song WHERE status = 1" + " AND copy_right <= " + getSongCopyRightLevel();
            // The two regex branches admit only ideographs or ASCII letters, so their keywords
            // hold no quote; only the fallback branch doubles single quotes.
            if (!TextUtils.isEmpty(keyword)) {
                // 中文按照名称范围匹配搜索
                if (keyword.matches(CHINESE_REGEX)) {
                    // Range search from the keyword to the keyword with its last character raised
                    // by one, e.g. a keyword ending in code point 0x4E2D gives the upper bound
                    // ending in 0x4E2E.
                    String newLetter = getNextChineseCharacter(keyword.substring(keyword.length() - 1));
                    selection += " AND name >= '" + keyword + "'" + " AND name <= '" + keyword.substring(0, keyword.length() - 1) + newLetter + "'";
                } else if (keyword.matches(LETTERS_REGEX)) {
                    // 英文字母按照简拼匹配搜索
                    if (keyword.length() > 1) {
                        // A multi-letter keyword becomes a string range, e.g. "ab" gives acronym
                        // >= 'ab' AND acronym <= 'aba'; a single letter uses a LIKE prefix
                        // instead.
                        selection += " AND acronym >= '" + keyword + "'" + " AND acronym <= '" + keyword + "a" + "'";
                    } else {
                        selection += " AND acronym LIKE '" + keyword + "%" + "'";
                    }
                } else
                    // 其他作为歌曲名称搜索
                    selection += " AND name LIKE '" + keyword.replace("'", "''") + "%" + "'";
            }
            // 歌手名字
            if (!TextUtils.isEmpty(singerNames)) {
                // Singer names must match exactly, unlike the prefix search on names.
                selection += " AND singer_names = '" + singerNames.replace("'", "''") + "'";
            }
            // 过滤语言
            if (languageId != null && languageId > 0) {
                // Language id 2 is the catch-all: it selects every language id outside the listed
                // set instead of matching id 2.
                if (languageId == 2) {
                    // 其他语言
                    selection += " AND language_id NOT IN(3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16)";
                } else {
                    selection += " AND language_id = " + languageId;
                }
            }
            // 过滤歌曲类型
            if (typeId != null && typeId > 0) {
                // Type id 1 works the same way, selecting every type outside the listed ids.
                if (typeId == 1) {
                    selection += " AND type_id NOT IN(2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 100)";
                } else {
                    selection += " AND type_id = " + typeId;
                }
            }
            // 下载条件
            if (download != null) {
                // Booleans are written as 1 or 0 to match the stored flag columns; null means no
                // filter.
                selection += " AND download = " + (download ? 1 : 0);
            }
            // 收藏条件
            if (favorite != null) {
                selection += " AND favorite = " + (favorite ? 1 : 0);
            }
            // 过滤所有歌曲模块项相关的歌曲
            if (!CollectionUtils.isEmpty(filterModule)) {
                // One module id uses equality and several use an IN list built from List.toString,
                // e.g. [3, 7] becomes "3, 7"; either way only active module items count.
                if (filterModule.size() == 1) {
                    selection += " AND number IN ( SELECT DISTINCT song_number FROM song_module_item WHERE status = 1" + " AND song_module_id = " + filterModule.get(0) + ")";
                } else {
                    String moduleIds = filterModule.toString().replace("[", "").replace("]", "");
                    selection += " AND number IN ( SELECT DISTINCT song_number FROM song_module_item WHERE status = 1" + " AND song_module_id IN (" + moduleIds + "))";
                }
            }
            LogUtils.debug(TAG, "getSongCount, SQL: " + selection);
            // Times only the database call, and logs the result at info level.
            long start = new Date().getTime();
            int count = SongDBManager.getInstance(mContext).getCount(selection, null);
            LogUtils.info(TAG, "[222 getSongCount spent time: " + (new Date().getTime() - start) + "] ****************************************************");
            LogUtils.info(TAG, "    ");
            e.onNext(count);
            e.onComplete();
        });
    }

    @Deprecated
    public Observable<Integer> getSongCount2(String keyword, String singerName, Integer languageId, Integer typeId,
                                             String singerNames, Boolean download, Boolean favorite) {
        return Observable.create(e -> {
            String selection = "SELECT COUNT(id) FROM song WHERE status = 1";
            List<String> selectionArgs = new ArrayList<>();
            // 搜索关键字
            if (!TextUtils.isEmpty(keyword)) {
                // 英文字母按照简拼匹配搜索
                if (keyword.matches(LETTERS_REGEX)) {
                    // A letter keyword is matched against the start of the acronym only, never the
                    // name.
                    selection += " AND INSTR(acronym, ?) = 1";
                    selectionArgs.add(keyword);
                } else {
                    // 其他作为歌曲名称搜索
                    selection += " AND INSTR(name, ?) = 1";
                    selectionArgs.add(keyword);
                }
            }
            // 歌手名字
            if (!TextUtils.isEmpty(singerNames)) {
                // INSTR = 1 makes singer names a prefix match here, while getSongCount requires an
                // exact match.
                selection += " AND INSTR(singer_names, ?) = 1";
                selectionArgs.add(singerNames);
            }
            // 过滤语言
            if (languageId != null && languageId > 0) {
                selection += " AND language_id = ?";
                selectionArgs.add(String.valueOf(languageId));
            }
            // 过滤歌曲类型
            if (typeId != null && typeId > 0) {
                selection += " AND type_id = ?";
                selectionArgs.add(String.valueOf(typeId));
            }
            // 下载条件
            if (download != null) {
                selection += " AND download = ?";
                selectionArgs.add(download ? "1" : "0");
            }
            // 收藏条件
            if (favorite != null) {
                selection += " AND favorite = ?";
                selectionArgs.add(favorite ? "1" : "0");
            }
            LogUtils.debug(TAG, "selection: " + selection);
            LogUtils.debug(TAG, "selectionArgs: " + selectionArgs);
            long start = new Date().getTime();
            int count = SongDBManager.getInstance(mContext).getCount(selection, selectionArgs.toArray(new String[selectionArgs.size()]));
            LogUtils.info(TAG, "[111 getSongCount spent time: " + (new Date().getTime() - start) + "] ****************************************************");
            LogUtils.info(TAG, "    ");
            e.onNext(count);
            e.onComplete();
        });
    }

    /**
     * 获得歌曲列表
     *
     * @param keyword      关键字，中文按名称、英文字母按简拼匹配搜索，否则不做过滤处理
     * @param singerName   歌手名称（未使用）
     * @param languageId   语言ID
     * @param typeId       歌曲类型ID
     * @param singerNames  歌手名字
     * @param download     是否下载
     * @param favorite     是否收藏
     * @param filterModule 过滤的歌曲模块关联的歌曲
     * @param limit        取出条数
     */
    public Observable<List<Song>> getSongs(String keyword, String singerName, Integer languageId, Integer typeId,
                                           String singerNames, Boolean download, Boolean favorite, List<Integer> filterModule, String limit) {
        // Uses the same filters as getSongCount, selects full rows, sorts by temperature with the
        // hottest first, and optionally adds a validated LIMIT.
        return Observable.create(e -> {
            String selection = "SELECT * FROM song WHERE status = 1" + " AND copy_right <= " + getSongCopyRightLevel();
            if (!TextUtils.isEmpty(keyword)) {
                // 中文按照名称范围匹配搜索
                if (keyword.matches(CHINESE_REGEX)) {
                    String newLetter = getNextChineseCharacter(keyword.substring(keyword.length() - 1));
                    selection += " AND name >= '" + keyword + "'" + " AND name <= '" + keyword.substring(0, keyword.length() - 1) + newLetter + "'";
                } else if (keyword.matches(LETTERS_REGEX)) {
                    // 英文字母按照简拼匹配搜索
                    if (keyword.length() > 1) {
                        selection += " AND acronym >= '" + keyword + "'" + " AND acronym <= '" + keyword + "a" + "'";
                    } else {
                        selection += " AND acronym LIKE '" + keyword + "%" + "'";
                    }
                } else
                    // 其他作为歌曲名称搜索
                    selection += " AND name LIKE '" + keyword.replace("'", "''") + "%" + "'";
            }
            // 歌手名字
            if (!TextUtils.isEmpty(singerNames)) {
                selection += " AND singer_names = '" + singerNames.replace("'", "''") + "'";
            }
            // 过滤语言
            if (languageId != null && languageId > 0) {
                if (languageId == 2) {
                    // 其他语言
                    selection += " AND language_id NOT IN(3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16)";
                } else {
                    selection += " AND language_id = " + languageId;
                }
            }
            // 过滤歌曲类型
            if (typeId != null && typeId > 0) {
                if (typeId == 1) {
                    selection += " AND type_id NOT IN(2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 100)";
                } else {
                    selection += " AND type_id = " + typeId;
                }
            }
            // 下载条件
            if (download != null) {
                selection += " AND download = " + (download ? 1 : 0);
            }
            // 收藏条件
            if (favorite != null) {
                selection += " AND favorite = " + (favorite ? 1 : 0);
            }
            // 过滤所有歌曲模块项相关的歌曲
            if (!CollectionUtils.isEmpty(filterModule)) {
                // One module id uses equality and several use a DISTINCT IN subquery, as in
                // getSongCount.
                if (filterModule.size() == 1) {
                    // 只有一项时，直接使用等号
                    selection += " AND number IN ( SELECT song_number FROM song_module_item WHERE status = 1" + " AND song_module_id = " + filterModule.get(0) + ")";
                } else {
                    String moduleIds = filterModule.toString().replace("[", "").replace("]", "");
                    selection += " AND number IN ( SELECT DISTINCT song_number FROM song_module_item WHERE status = 1" + " AND song_module_id IN (" + moduleIds + "))";
                }
            }
            // 按照temperature排序
            selection += " ORDER BY temperature DESC";
            // An invalid limit throws inside the create block, which RxJava passes to the
            // subscriber's onError instead of running the query.
            if (limit != null && !limit.matches(LIMIT_REGEX)) {
                throw new IllegalArgumentException("invalid LIMIT clause: " + limit);
            }
            // A null limit adds no LIMIT clause.
            if (limit != null) {
                // The checked limit is appended as is, e.g. "0, 20" gives "LIMIT 0, 20".
                selection += " LIMIT " + limit;
            }
            List<Song> songs = new ArrayList<>();
            LogUtils.debug(TAG, "getSongs, SQL: " + selection);
            long start = new Date().getTime();
            // The result is copied into a fresh list before it is emitted.
            songs.addAll(SongDBManager.getInstance(mContext).getSongs(selection, null));
            LogUtils.warn(TAG, "[222 getSongs spent time: " + (new Date().getTime() - start) + "] ****************************************************");
            LogUtils.warn(TAG, "    ");
            e.onNext(songs);
            e.onComplete();
        });
    }

    @Deprecated
    public Observable<List<Song>> getSongs2(String keyword, String singerName, Integer languageId, Integer typeId,
                                            String singerNames, Boolean download, Boolean favorite, String limit) {
        return Observable.create(e -> {
            String selection = "status = 1";
            List<String> selectionArgs = new ArrayList<>();
            // 搜索关键字
            if (!TextUtils.isEmpty(keyword)) {
                // 英文字母按照简拼匹配搜索
                if (keyword.matches(LETTERS_REGEX)) {
                    selection += " AND INSTR(acronym, ?) = 1";
                    selectionArgs.add(keyword);
                } else {
                    // 其他作为歌曲名称搜索
                    selection += " AND INSTR(name, ?) = 1";
                    selectionArgs.add(keyword);
                }
            }
            // 歌手名字
            if (!TextUtils.isEmpty(singerNames)) {
                selection += " AND INSTR(singer_names, ?) = 1";
                selectionArgs.add(singerNames);
            }
            // 过滤语言
            if (languageId != null && languageId > 0) {
                selection += " AND language_id = ?";
                selectionArgs.add(String.valueOf(languageId));
            }
            // 过滤歌曲类型
            if (typeId != null && typeId > 0) {
                selection += " AND type_id = ?";
                selectionArgs.add(String.valueOf(typeId));
            }
            // 下载条件
            if (download != null) {
                selection += " AND download = ?";
                selectionArgs.add(download ? "1" : "0");
            }
            // 收藏条件
            if (favorite != null) {
                selection += " AND favorite = ?";
                selectionArgs.add(favorite ? "1" : "0");
            }
            List<Song> songs = new ArrayList<>();
            LogUtils.debug(TAG, "selection: " + selection);
            LogUtils.debug(TAG, "selectionArgs: " + selectionArgs);
            long start = new Date().getTime();
            songs.addAll(SongDBManager.getInstance(mContext).getSongs(selection, selectionArgs.toArray(new String[selectionArgs.size()]), limit));
            LogUtils.warn(TAG, "[111 getSongs spent time: " + (new Date().getTime() - start) + "] ****************************************************");
            LogUtils.warn(TAG, "    ");
            e.onNext(songs);
            e.onComplete();
        });
    }

    /**
     * 找出限定数量的低热度本地歌曲
     *
     * @param limit              取出条数
     * @param excludeSongNumbers 排除的歌曲编号
     */
    public Observable<List<Song>> getInactiveLocalSongs(int limit, List<Integer> excludeSongNumbers) {
        // Finds downloaded active songs ordered by lowest local_heat and then earliest
        // download_time, the candidates to evict first; excludeSongNumbers are never returned.
        return Observable.create(e -> {
            String excludeNumbers = null;
            if (!CollectionUtils.isEmpty(excludeSongNumbers)) {
                // Excluded numbers are inlined with List.toString, e.g. [4, 8] becomes "NOT IN(4,
                // 8)"; a null or empty list adds no exclusion.
                excludeNumbers = excludeSongNumbers.toString().replace("[", "").replace("]", "");
            }
            String selection = (excludeNumbers != null ? "SELECT * FROM song WHERE status = 1 AND download = 1 AND number NOT IN(" + excludeNumbers + ")" : "SELECT * FROM song WHERE status = 1 AND download = 1");
            // LIMIT 0,limit returns at most limit rows from the top of that ordering.
            selection += " ORDER BY local_heat ASC, download_time ASC LIMIT 0," + limit;
            LogUtils.debug(TAG, "SQL: " + selection);
            List<Song> songs = SongDBManager.getInstance(mContext).getSongs(selection, null);
            // A null result becomes an empty list, because RxJava 2 does not allow null in onNext.
            e.onNext(songs == null ? Collections.emptyList() : songs);
        });
    }

    /**
     * 获得已下线的歌曲编号列表
     */
    public Observable<List<Integer>> getOffLineSongNumbers() {
        // Finds numbers of songs whose status is 0, the opposite of the status = 1 used by
        // active-song queries.
        return Observable.create(e -> {
            String selection = String.format("SELECT %s FROM %s WHERE %s = %d", "number", "song", "status", 0);
            List<Integer> songNumbers = SongDBManager.getInstance(mContext).getSongNumbers(selection, null);
            e.onNext(songNumbers == null ? Collections.emptyList() : songNumbers);
        });
    }

    /**
     * Returns the character one code point above the first character of letters, e.g. 0x4E2D gives
     * 0x4E2E. The hex text is only padded with leading zeros, so parsing it back gives the same
     * value.
     */
    private String getNextChineseCharacter(String letters) {
        char[] chars = letters.toCharArray();
        String hexString = Integer.toHexString(chars[0] + 1);
        if (hexString.length() <= 2) {
            hexString = "00" + hexString;
        }
        int decimal = Integer.parseInt(hexString, 16);
        return String.valueOf((char) decimal);
    }

    /**
     * 获取歌曲
     */
    public Observable<Song> getSongObservableByNumber(Integer songNumber) {
        // Emits an empty Song when no active row has this number, since RxJava 2 does not allow
        // null in onNext; callers must check for an empty result.
        return Observable.create(e -> {
            String selection = "status = 1 AND number = ?";
            String[] selectionArgs = new String[]{String.valueOf(songNumber)};
            Song song = SongDBManager.getInstance(mContext).getSong(selection, selectionArgs);
            e.onNext(song == null ? new Song() : song);
        });
    }

    /**
     * 获取歌曲
     */
    public Song getSongByNumber(Integer songNumber) {
        // Synchronous version of getSongObservableByNumber; it returns whatever SongDBManager
        // gives, possibly null.
        String selection = "status = 1 AND number = ?";
        String[] selectionArgs = new String[]{String.valueOf(songNumber)};
        return SongDBManager.getInstance(mContext).getSong(selection, selectionArgs);
    }

    /**
     * 获得本地歌曲编号列表
     */
    public List<Integer> getLocalSongNumberList(String limit) {
        String selection = "status = 1 AND download = 1" + " AND copy_right <= " + getSongCopyRightLevel();
        return SongDBManager.getInstance(mContext).getSongNumbers(selection, null, limit);
    }

    /**
     * 获得本地歌曲编号列表
     */
    public Observable<List<Integer>> getLocalSongNumbers(String limit) {
        // Observable form of getLocalSongNumberList; an empty or null result becomes an empty
        // list.
        return Observable.create(e -> {
            String selection = "status = 1 AND download = 1" + " AND copy_right <= " + getSongCopyRightLevel();
            List<Integer> songNumbers = SongDBManager.getInstance(mContext).getSongNumbers(selection, null, limit);
            e.onNext(CollectionUtils.isEmpty(songNumbers) ? Collections.emptyList() : songNumbers);
        });
    }

    /**
     * 获得最后一首自定义歌曲的编号
     */
    public Observable<Integer> getMaxCustomSongNumber() {
        // Reads the highest number among custom songs (type_id 100).
        return Observable.create(e -> {
            String selection = String.format("SELECT MAX(%s) FROM %s WHERE %s = %d", "number", "song", "type_id", 100);
            Integer maxSongNumber = SongDBManager.getInstance(mContext).getMaxCustomSongNumber(selection);
            // No custom song yet, meaning null or 0, gives 300000000, the start of the custom
            // range scanned by syncSongs.
            e.onNext((maxSongNumber == null || maxSongNumber == 0) ? 300000000 : maxSongNumber);
        });
    }

    /**
     * 保存下载歌曲
     */
    public void saveDownloadSong(DownloadSong song) {
        // Delegates the insert to SongDBManager.
        SongDBManager.getInstance(mContext).saveDownloadSong(song);
    }

    /**
     * 移除下载歌曲
     */
    public int removeDownloadSong(Integer songNumber) {
        // Deletes the download record with this number and returns the count from SongDBManager.
        String selection = "number = ?";
        String[] selectionArgs = new String[]{String.valueOf(songNumber)};
        return SongDBManager.getInstance(mContext).deleteDownloadSong(selection, selectionArgs);
    }

    /**
     * List variant that builds a raw DELETE statement with the numbers inlined and returns
     * SongDBManager's boolean result.
     */
    public boolean removeDownloadSong(List<Integer> songNumbers) {
        String whereArgs = songNumbers.toString().replace("[", "").replace("]", "");
        // For [5, 9] the statement is "DELETE FROM song_download WHERE number IN(5, 9)".
        String sql = String.format("DELETE FROM %s WHERE %s IN(" + whereArgs + ")", "song_download", "number");
        LogUtils.debug(TAG, "removeDownloadSong, SQL: " + sql);
        return SongDBManager.getInstance(mContext).deleteDownloadSong(sql);
    }

    /**
     * 更新下载歌曲的总字节数
     */
    public void updateDownloadSongTotal(Long total, Integer songNumber) {
        // Stores the expected byte total on the download row with this number.
        ContentValues values = new ContentValues();
        values.put("total", total);
        String whereClause = "number = ?";
        String[] whereArgs = new String[]{String.valueOf(songNumber)};
        SongDBManager.getInstance(mContext).updateDownloadSong(values, whereClause, whereArgs);
    }

    /**
     * 更新下载歌曲的状态
     */
    public void updateDownloadSongStatus(Integer status, Integer songNumber) {
        // Stores the status value on the matching download row; the meaning of each value is left
        // to the caller.
        ContentValues values = new ContentValues();
        values.put("status", status);
        String whereClause = "number = ?";
        String[] whereArgs = new String[]{String.valueOf(songNumber)};
        SongDBManager.getInstance(mContext).updateDownloadSong(values, whereClause, whereArgs);
    }

    /**
     * 获取下载歌曲
     */
    public Observable<DownloadSong> getDownloadSong(Integer songNumber) {
        // Emits an empty DownloadSong when no record exists and then completes.
        return Observable.create(e -> {
            String selection = "number = ?";
            String[] selectionArgs = new String[]{String.valueOf(songNumber)};
            DownloadSong song = SongDBManager.getInstance(mContext).getDownloadSong(selection, selectionArgs);
            e.onNext(song == null ? new DownloadSong() : song);
            e.onComplete();
        });
    }

    /**
     * 获得下载歌曲列表
     */
    public Observable<List<DownloadSong>> getDownloadSongs() {
        // Emits the full download list with no filter and completes.
        return Observable.create(e -> {
            List<DownloadSong> downloadSongs = SongDBManager.getInstance(mContext).getDownloadSongs(null, null);
            e.onNext(downloadSongs);
            e.onComplete();
        });
    }

    /**
     * 添加本地已存在的歌曲
     */
    public int addLocalSong(Integer songNumber) {
        // Delegates to SongDBManager.addLocalSong and returns its count.
        return SongDBManager.getInstance(mContext).addLocalSong(songNumber);
    }

    /**
     * 保存点歌数据
     */
    public OrderSong saveOrderSong(OrderSong orderSong) {
        // The returned record must carry a database id; doOrderSong treats a null id as a failed
        // order.
        return SongDBManager.getInstance(mContext).saveOrderSong(orderSong);
    }

    /**
     * 移除点歌数据
     */
    public int removeOrderSong(Integer orderId) {
        // Deletes one queue entry by its row id, not by song number.
        String selection = "id = ?";
        String[] selectionArgs = new String[]{String.valueOf(orderId)};
        return SongDBManager.getInstance(mContext).deleteOrderSong(selection, selectionArgs);
    }

    /**
     * 移除点歌数据
     */
    public int removeOrderSongs(List<Integer> songNumbers) {
        // Deletes every queue entry for the listed song numbers, inlined as an IN list.
        String whereArgs = songNumbers.toString().replace("[", "").replace("]", "");
        String whereClause = String.format("%s IN(" + whereArgs + ")", "number");
        return SongDBManager.getInstance(mContext).deleteOrderSong(whereClause, null);
    }

    /**
     * 置顶点歌数据
     */
    public int topOrderSong(Integer orderId) {
        // Moves the queue row with this id to the top in the database; OrderSongManager's
        // in-memory list is updated separately by topOrderSong(OrderSong, ...).
        String selection = "id = ?";
        String[] selectionArgs = new String[]{String.valueOf(orderId)};
        return SongDBManager.getInstance(mContext).topOrderSong(selection, selectionArgs);
    }

    /**
     * 获取点歌数据
     */
    public Observable<OrderSong> getOrderSong(Integer songNumber) {
        // Emits an empty OrderSong when the song is not queued.
        return Observable.create(e -> {
            String selection = "number = ?";
            String[] selectionArgs = new String[]{String.valueOf(songNumber)};
            OrderSong orderSong = SongDBManager.getInstance(mContext).getOrderSong(selection, selectionArgs);
            e.onNext(orderSong == null ? new OrderSong() : orderSong);
        });
    }

    /**
     * 获取点歌列表
     */
    public Observable<List<OrderSong>> getOrderSongs() {
        return Observable.create(e -> {
            // Sorted by ascending priority, the queue order.
            List<OrderSong> orderSongs = SongDBManager.getInstance(mContext).getOrderSongs(null, null, "priority ASC");
            e.onNext(orderSongs);
            e.onComplete();
        });
    }

    /**
     * 获取点歌列表
     */
    public List<OrderSong> getOrderSongList() {
        // Synchronous form of getOrderSongs with the same ordering.
        return SongDBManager.getInstance(mContext).getOrderSongs(null, null, "priority ASC");
    }

    /**
     * 获取点歌数量
     */
    public Observable<Integer> getOrderSongCount() {
        // Counts every queue row, with no filter.
        return Observable.create(e -> {
            String selection = "SELECT COUNT(*) FROM song_order";
            int orderSongCount = SongDBManager.getInstance(mContext).getCount(selection, null);
            e.onNext(orderSongCount);
            e.onComplete();
        });
    }

    /**
     * Writes the given heats at once, without using the in-memory map.
     */
    public int updateSongHeats(List<SongHeat> songHeats) {
        return SongDBManager.getInstance(mContext).saveOrUpdateSongHeats(songHeats);
    }

    /**
     * 重置歌曲热度为0
     */
    public int resetSongHeat() {
        // Only rows with positive heat are rewritten to 0; negative values are left.
        ContentValues values = new ContentValues();
        values.put("heat", 0);
        String whereClause = "heat > 0";
        return SongDBManager.getInstance(mContext).updateSongHeat(values, whereClause, null);
    }

    /**
     * 获取歌曲热度列表
     */
    public Observable<List<SongHeat>> getSongHeats() {
        return Observable.create(e -> {
            // Any nonzero heat is returned, negative included.
            String selection = "heat != 0";
            List<SongHeat> songHeats = SongDBManager.getInstance(mContext).getSongHeats(selection, null);
            e.onNext(songHeats);
            e.onComplete();
        });
    }

    /***
     * 删除本地歌曲
     */
    public Observable<Boolean> deleteLocalSong(Song song) {
        // Deletes the database row first; files, queue entries and custom data are removed only
        // after the row is gone.
        LogUtils.debug(TAG, "deleteLocalSong, song: " + song);
        // Work runs on the io scheduler and the result is delivered on the main thread.
        return Observable.<Boolean>create(e -> {
            boolean result = SongDBManager.getInstance(mContext).deleteLocalSong(song.getNumber(), song.getType()) > 0;
            if (result) {
                // The spoken prompt runs only when the row was deleted.
                playTTS(mContext.getString(R.string.tts_delete_song));

                // 删除对应点歌歌曲，并广播通知相关变更
                int count = OrderSongManager.getInstance(mContext).removeOrderSongs(song.getNumber());
                // Queue events and the clear command are sent only when at least one queued entry
                // for the song was removed.
                LogUtils.debug(TAG, "deleteLocalSong, OrderSong removeCount = " + count);
                if (count > 0) {
                    RxBus.getInstance().post(new OrderSongEvent.DeletedEvent(null, song.getNumber()));
                    RxBus.getInstance().post(new OrderSongEvent.UpdateOrderMarqueeEvent());
                    // The clear command on orderSongs goes out only when entries were removed from
                    // the queue.
                    MPManager.getInstance(mContext).sendMPCommand(new MPCommandDTO("ktv", "clear", "orderSongs", new SongVO(song)));
                }
                // 广播通知歌曲删除
                RxBus.getInstance().post(new SongEvent.LocalSongDeletedEvent(song.getNumber()));
                // The local song deletion event and command are sent for every successful delete.
                MPManager.getInstance(mContext).sendMPCommand(new MPCommandDTO("ktv", "delete", "localSongs", new SongVO(song)));

                // 删除本地文件
                SongManager.getInstance(mContext).deleteLocalSongFile(song.getNumber());

                // 删除本地自定义歌曲
                if (song.getType() != null && 100 == song.getType()) {
                    // Type 100 marks a custom song, whose CustomSongHelper entry is also removed
                    // so syncSongs will not restore it.
                    CustomSongHelper.getInstance().removeSong(String.valueOf(song.getNumber()));
                }
            }
            // Emits a single result; false means no row was deleted and nothing else happened.
            e.onNext(result);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Batch delete that runs on the caller's thread and plays no TTS. If the database reports any
     * deletion, it runs the same cleanup as deleteLocalSong for every song in the list.
     */
    public boolean deleteLocalSongs(List<Song> songs) {
        LogUtils.debugCollections(TAG, "deleteLocalSongs, songs: ", songs);
        if (!CollectionUtils.isEmpty(songs)) {
            // One database call covers the whole list; the per-song cleanup below depends only on
            // the total being above zero.
            int deleteLocalSongsCount = SongDBManager.getInstance(mContext).deleteLocalSongs(songs);
            LogUtils.debug(TAG, "deleteLocalSongs's count = " + deleteLocalSongsCount);
            if (deleteLocalSongsCount > 0) {
                for (Song song : songs) {
                    // 删除对应点歌歌曲，并广播通知相关变更
                    int count = OrderSongManager.getInstance(mContext).removeOrderSongs(song.getNumber());
                    LogUtils.debug(TAG, "deleteLocalSong, OrderSong removeCount = " + count);
                    if (count > 0) {
                        RxBus.getInstance().post(new OrderSongEvent.DeletedEvent(null, song.getNumber()));
                        RxBus.getInstance().post(new OrderSongEvent.UpdateOrderMarqueeEvent());
                        MPManager.getInstance(mContext).sendMPCommand(new MPCommandDTO("ktv", "clear", "orderSongs", new SongVO(song)));
                    }
                    // 广播通知歌曲删除
                    RxBus.getInstance().post(new SongEvent.LocalSongDeletedEvent(song.getNumber()));
                    MPManager.getInstance(mContext).sendMPCommand(new MPCommandDTO("ktv", "delete", "localSongs", new SongVO(song)));

                    // 删除本地文件
                    SongManager.getInstance(mContext).deleteLocalSongFile(song.getNumber());

                    // 删除本地自定义歌曲
                    if (song.getType() != null && 100 == song.getType()) {
                        CustomSongHelper.getInstance().removeSong(String.valueOf(song.getNumber()));
                    }
                }
                // True means at least one row was deleted; a null or empty list, or no deleted
                // row, gives false.
                return true;
            }
        }
        return false;
    }

    /**
     * Delegates to SongDBManager; syncSongs calls the same SongDBManager method before re-adding
     * custom songs.
     */
    public int deleteCustomSongs() {
        return SongDBManager.getInstance(mContext).deleteCustomSongs();
    }

    /***
     * 收藏歌曲
     */
    public Observable<Boolean> favoriteSong(Song song, boolean favorite) {
        // Writes the favorite flag on the io scheduler and reports success on the main thread.
        LogUtils.debug(TAG, "favoriteSong, favorite:" + favorite + ", song: " + song);
        return Observable.<Boolean>create(e -> {
            // Success means at least one row changed; a missing song gives false and sends no
            // event.
            int result = SongManager.getInstance(mContext).updateSongFavoriteState(favorite, song.getNumber());
            boolean favoriteResult = result > 0;
            if (favoriteResult) {
                RxBus.getInstance().post(new SongEvent.SongFavoriteStateChangeEvent(song.getNumber(), favorite));
                // A delete command goes out only when a favorite is removed; adding a favorite
                // only posts the event.
                if (!favorite) {
                    MPManager.getInstance(mContext).sendMPCommand(new MPCommandDTO("ktv", "delete", "favoriteSongs", new SongVO(song)));
                }
                // The spoken prompt depends on the direction of the change.
                playTTS(favorite ? mContext.getString(R.string.tts_favorite_song) : mContext.getString(R.string.tts_cancel_favorite_song));
            }
            e.onNext(favoriteResult);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /***
     * 点歌置顶
     */
    public Observable<Boolean> topOrderSong(OrderSong orderSong, Integer position, boolean scroll) {
        // Tops the entry in the database and then in the in-memory queue; position may be null.
        LogUtils.debug(TAG, "topOrderSong, position=" + position + ", orderSong: " + orderSong);
        return Observable.<Boolean>create(e -> {
            Integer currentIndex = position;
            // The database update runs first; the in-memory list and events follow only if it
            // changed a row.
            boolean result = SongManager.getInstance(mContext).topOrderSong(orderSong.getId()) > 0;
            if (result) {
                // Without a position given, the entry's index is looked up before the list is
                // reordered.
                if (currentIndex == null) {
                    currentIndex = OrderSongManager.getInstance(mContext).getOrderSongPosition(orderSong);
                }
                playTTS(mContext.getString(R.string.tts_top_song));
                // Moves the entry at that index to the top of the in-memory queue, matching the
                // database change above.
                OrderSongManager.getInstance(mContext).topOrderSong(currentIndex);
                RxBus.getInstance().post(new OrderSongEvent.UpdateOrderMarqueeEvent());
                // The scroll event is posted only when the caller asks for it.
                if (scroll) {
                    RxBus.getInstance().post(new OrderSongEvent.TopEvent(currentIndex));
                }
                // Sends the top command after the local lists are updated.
                MPManager.getInstance(mContext).sendMPCommand(new MPCommandDTO("ktv", "top", "orderSongs", new SongVO(orderSong)));
            }
            e.onNext(result);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /***
     * 删除点歌歌曲
     */
    public Observable<Boolean> deleteOrderSong(OrderSong orderSong, boolean notify) {
        // Wraps doDeleteOrderSong on the io scheduler and adds a spoken prompt when a row was
        // removed.
        LogUtils.debug(TAG, "deleteOrderSong, OrderSong: " + orderSong);
        return Observable.<Boolean>create(e -> {
            boolean result = doDeleteOrderSong(orderSong, notify) > 0;
            if (result) {
                playTTS(mContext.getString(R.string.tts_remove_song));
            }
            e.onNext(result);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /***
     * 删除点歌歌曲
     */
    public int doDeleteOrderSong(OrderSong orderSong, boolean notify) {
        // Removes one queue entry by its id and returns the number of database rows deleted; it
        // runs on the calling thread.
        LogUtils.debug(TAG, "doDeleteOrderSong, OrderSong: " + orderSong);
        // The database row is removed first; a zero result skips every update below.
        int result = SongManager.getInstance(mContext).removeOrderSong(orderSong.getId());
        if (result > 0) {
            // 删除工具栏中点歌
            OrderSongManager.getInstance(mContext).removeOrderSong(orderSong.getId());
            // notify controls only the DeletedEvent; the corner mark and marquee events and the MP
            // command are always sent on success.
            if (notify) {
                // 更新Pad中的点歌列表
                RxBus.getInstance().post(new OrderSongEvent.DeletedEvent(orderSong.getId(), null));
            }
            // 更新设备点歌数量
            RxBus.getInstance().post(new OrderSongEvent.UpdatetCornerMarkEvent());
            // 更新Tab上刷新的列表
            RxBus.getInstance().post(new OrderSongEvent.UpdateOrderMarqueeEvent());
            // Sends the delete command for the removed queue entry.
            MPManager.getInstance(mContext).sendMPCommand(new MPCommandDTO("ktv", "delete", "orderSongs", new SongVO(orderSong)));
        }
        return result;
    }

    /**
     * 删除下载歌曲
     */
    public Observable<Boolean> removeDownloadSong(DownloadSong downloadSong, int position) {
        // Removes a download in three steps: stop any running transfer, delete the partial file,
        // then delete the database record.
        return Observable.<Boolean>create(e -> {
            LogUtils.debug(TAG, "RemoveDownloadSong, downloadSong: " + downloadSong);
            // Uses the ".temp" path on the current download device; computing it also creates the
            // song directory if missing.
            String path = SongManager.getInstance(mContext).getDownloadFile(downloadSong.getNumber()).getPath();
            // The transfer is stopped before the file is deleted, so it does not keep writing to a
            // removed file.
            if (DownloadManager.getInstance(mContext).isDownloading(path)) {
                LogUtils.debug(TAG, "Stop download : " + downloadSong);
                DownloadManager.getInstance(mContext).stopDownload(path);
            }
            // 1、删除文件
            boolean deleteFile = FileUtils.deleteFile(path);
            // The result of deleting the file is only logged; the emitted value reflects the
            // database delete alone.
            LogUtils.debug(TAG, "Delete Local File[" + path + "]: " + deleteFile);
            // 2、删除数据库记录
            boolean result = SongManager.getInstance(mContext).removeDownloadSong(downloadSong.getNumber()) > 0;
            // True when at least one download record with this number was removed.
            e.onNext(result);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the prompt text to TTSManager.
     */
    private void playTTS(String string) {
        TTSManager.getInstance(mContext).playTTS(string);
    }

    /**
     * 点歌
     */
    public Observable<Boolean> orderSong(Song song) {
        // Builds a queue entry from the Song, saves it through doOrderSong on the io scheduler,
        // and emits the result on the main thread.
        LogUtils.debug(TAG, "orderSong, Song: " + song);
        return Observable.<Boolean>create(e -> {
            // Only name, number and singer names are copied; the id comes from the database save.
            OrderSong orderSong = new OrderSong();
            orderSong.setName(song.getName());
            orderSong.setNumber(song.getNumber());
            orderSong.setSingerNames(song.getSingerNames());
            boolean result = doOrderSong(orderSong);
            if (result) {
                String singerNames = song.getSingerNames();
                // Singer names must not be null here; "+" between names becomes a space for the
                // spoken prompt, e.g. "A+B" is read as "A B".
                if (singerNames.contains("+")) {
                    singerNames = singerNames.replace("+", " ");
                }
                // The prompt uses the singer names and the song name.
                playTTS(mContext.getString(R.string.tts_order_song, singerNames, song.getName()));
            }
            e.onNext(result);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 点歌
     */
    public Observable<Boolean> orderSong(DownloadSong song) {
        // Same flow for a finished download, with a download-success prompt built from the song
        // name only.
        LogUtils.debug(TAG, "orderSong, Song: " + song);
        return Observable.<Boolean>create(e -> {
            OrderSong orderSong = new OrderSong();
            orderSong.setName(song.getName());
            orderSong.setNumber(song.getNumber());
            orderSong.setSingerNames(song.getSingerNames());
            boolean result = doOrderSong(orderSong);
            if (result) {
                playTTS(mContext.getString(R.string.tts_download_song_success, song.getName()));
            }
            e.onNext(result);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Saves the entry and, only when it gets a database id, updates the in-memory queue, posts
     * events, counts heat and sends the add command.
     */
    private boolean doOrderSong(OrderSong item) {
        OrderSong orderSong = saveOrderSong(item);
        if (orderSong != null && orderSong.getId() != null) {
            // 更新点歌工具列表
            OrderSongManager.getInstance(mContext).addOrderSong(orderSong);
            // 更新Pad中的点歌列表
            RxBus.getInstance().post(new OrderSongEvent.AddedEvent(orderSong));
            // 更新Tab上刷新的列表
            RxBus.getInstance().post(new OrderSongEvent.UpdateOrderMarqueeEvent());
            // 保存歌曲的点击热度
            if (mSongHeatMap.containsKey(item.getNumber())) {
                // A repeated order adds one to the existing in-memory count; nothing is written to
                // the database until flush.
                SongHeat songHeat = mSongHeatMap.get(item.getNumber());
                songHeat.setHeat(songHeat.getHeat() + 1);
            } else {
                // The first order of a song creates an entry with heat 1, e.g. ordering song 123
                // twice gives heat 2 in the map.
                SongHeat songHeat = new SongHeat();
                songHeat.setNumber(item.getNumber());
                songHeat.setName(item.getName());
                songHeat.setHeat(1);
                mSongHeatMap.put(songHeat.getNumber(), songHeat);
            }
            // Sends the add command after the local updates.
            MPManager.getInstance(mContext).sendMPCommand(new MPCommandDTO("ktv", "add", "orderSongs", new SongVO(orderSong)));
            return true;
        }
        return false;
    }

    /**
     * Read each time a song query is built, so a new level applies to the next query.
     */
    public int getSongCopyRightLevel() {
        return mSongCopyRightLevel;
    }

    /**
     * Changes the filter for later queries only; results already fetched are not updated.
     */
    public void setSongCopyRightLevel(int songCopyRightLevel) {
        this.mSongCopyRightLevel = songCopyRightLevel;
    }

    /**
     * Writes the pending heat map to the database on a short timer, then calls onDestroy again to
     * finish shutting down; an empty map does nothing.
     */
    private void flush() {
        LogUtils.verbose(TAG, "Start flush......");
        if (!mSongHeatMap.isEmpty()) {
            // values() is a live view of the map, so the callback writes whatever counts exist
            // when it runs, before the map is cleared.
            final Collection<SongHeat> songHeats = mSongHeatMap.values();
            // Observable.timer runs its callback on RxJava's computation scheduler by default, so
            // the database writes happen off the caller's thread.
            mFlushDisposable = Observable.timer(1L, TimeUnit.MILLISECONDS).subscribe(t -> {
                mIsFlushing = true;
                // 更新数据库中的热度数据
                int count = SongDBManager.getInstance(mContext).saveOrUpdateSongHeats(songHeats);
                // The same heats are written first as heat records and then as local_heat on the
                // song rows.
                LogUtils.info(TAG, "Update SongHeat success, size: " + count);
                // 更新本地歌曲表中的热度
                count = SongDBManager.getInstance(mContext).updateSongLocalHeat(songHeats);
                LogUtils.info(TAG, "Update SongLocalHeat success, size: " + count);
                // The map is cleared only after both writes succeed; the re-entered onDestroy then
                // sees an empty map and finishes shutting down.
                mSongHeatMap.clear();
                mIsFlushing = false;
                onDestroy();
            }, throwable -> {
                // On failure the map is kept, so a later onDestroy retries the flush.
                mIsFlushing = false;
                LogUtils.error(TAG, "Faild to update SongHeat", throwable);
            });
        }
    }

    /**
     * Tells callers whether the flush callback is still writing.
     */
    public boolean isFlushing() {
        return mIsFlushing;
    }

    /**
     * Shuts down only when no heat counts are pending: it disposes the flush timer, closes the
     * database manager and clears the singleton. With pending counts it starts a flush, which
     * calls this method again when done.
     */
    public void onDestroy() {
        LogUtils.verbose(TAG, "onDestroy......");
        if (mSongHeatMap.isEmpty()) {
            // Disposing after a finished flush is harmless; it also stops a timer that is still
            // waiting.
            if (mFlushDisposable != null && !mFlushDisposable.isDisposed()) {
                mFlushDisposable.dispose();
            }
            // Closes SongDBManager only after heat data has been written, since flush uses it.
            SongDBManager.getInstance(mContext).onDestroy();
            // Clearing the instance makes the next getInstance build a new manager with fresh
            // configuration.
            mInstance = null;
        } else {
            // Pending heat counts first go to the database; this method runs again from the flush
            // callback.
            flush();
        }
    }
}
