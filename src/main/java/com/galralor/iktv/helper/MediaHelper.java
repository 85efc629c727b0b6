/*
 * Resolves where karaoke media lives on the box's storage devices, deletes it, and caches
 * device-wide settings. Every path is built as device root, then a configured download directory,
 * then a bucket from getMediaDir, then the media number, so download targets, lookups and
 * deletions all agree on one layout. Number ranges (isSong, isImageScore and the rest) decide
 * whether a number names a single file or an image-score directory, and which recursive cleaner
 * removes it. The server number and the four feature states are loaded lazily from CommonManager
 * and held in fields; the server number also follows RxBus events subscribed in the constructor
 * until onDestroy.
 */
package com.galralor.iktv.helper;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.galralor.commons.helper.DeviceManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.FileUtils;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.SystemPropertiesUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.entity.DownloadMedia;
import com.galralor.iktv.entity.Media;
import com.galralor.iktv.enums.ChineseOperaState;
import com.galralor.iktv.enums.GradingScoreState;
import com.galralor.iktv.enums.ImageScoreState;
import com.galralor.iktv.enums.MusicScoreState;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.util.CustomApplicationUtils;

import java.io.File;
import java.util.List;
import java.util.Objects;

/**
 * Used as a process-wide instance through getInstance; onDestroy drops it, so the next call builds
 * a fresh instance with empty caches and a new subscription.
 */
public class MediaHelper {

    private static final String TAG = MediaHelper.class.getSimpleName();

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private volatile static MediaHelper mInstance;

    private static final boolean DEBUG_DELETE_FILE = false;

    /**
     * Null until it is loaded from CommonManager or set by a server-change event;
     * getDownloadMediaServeHost maps it to a host.
     */
    private Integer mDownloadMediaServerNumber;

    /**
     * Cached after the first non-empty lookup in getMediaSecretKey.
     */
    private String mMediaSecretKey;

    /**
     * Feature states cached from CommonManager; null means not yet loaded, so a setter passing
     * null forces a reload on the next get.
     */
    private Integer mMusicScoreState;
    private Integer mImageScoreState;
    private Integer mGradingScoreState;
    private Integer mChineseOperaState;

    /**
     * Public, so any directly created instance also subscribes, keyed by itself in RxBus;
     * onDestroy unregisters only the key of the instance it is called on.
     */
    public MediaHelper() {
        subscribeEvents();
    }

    public static MediaHelper getInstance() {
        if (mInstance == null) {
            synchronized (MediaHelper.class) {
                if (mInstance == null) {
                    mInstance = new MediaHelper();
                }
            }
        }
        return mInstance;
    }

    private void subscribeEvents() {
        // Keeps the cached server number current, so the next host lookup uses the new server
        // without asking CommonManager; errors are printed and leave the field unchanged.
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                CommonEvent.DownloadSongServerChangedEvent.class, event -> {
                    mDownloadMediaServerNumber = event.getNumber();
                    LogUtils.debug(TAG, "Update download media server: " + mDownloadMediaServerNumber);
                }, Throwable::printStackTrace));

    }

    /**
     * Tries the application authorization code first and falls back to the configured public key
     * resource. A non-empty result is cached so later calls skip both lookups, while an empty one
     * is retried on the next call.
     */
    public String getMediaSecretKey(Context context) {
        if (TextUtils.isEmpty(mMediaSecretKey)) {
            mMediaSecretKey = CustomApplicationUtils.getAuthorizationCode(context);
        }
        if (TextUtils.isEmpty(mMediaSecretKey)) {
            mMediaSecretKey = context.getString(R.string.config_publicSecretKey);
        }
        return mMediaSecretKey;
    }

    /**
     * A stored preference wins; when none is stored, the read-only system property supplies the
     * default.
     */
    public boolean syncMediasOnStart(Context context) {
        return SPManager.getInstance().getBoolean(context,
                "syncSongsByLaunch", SystemPropertiesUtils.getBoolean("ro.galralor.ktv.sync_on_start"));
    }

    public void setSyncMediasOnStartEnabled(Context context, boolean enabled) {
        SPManager.getInstance().putBoolean(context, "syncSongsByLaunch", enabled);
    }

    /**
     * Same preference-then-system-property scheme, under its own key.
     */
    public boolean syncMediasOnMediaStateChanged(Context context) {
        return SPManager.getInstance().getBoolean(context,
                "syncSongsByDevice", SystemPropertiesUtils.getBoolean("ro.galralor.ktv.sync_on_media"));
    }

    public void setSyncMediasOnMediaStateChangedEnabled(Context context, boolean enabled) {
        SPManager.getInstance().putBoolean(context, "syncSongsByDevice", enabled);
    }

    /**
     * Returns -1 when nothing has been stored.
     */
    public Integer getCustomPublicMedia(Context context) {
        return SPManager.getInstance().getInt(context, "customPublicMedia", -1);
    }

    /**
     * Compares with the stored value first, so an unchanged value causes no write.
     */
    public void setCustomPublicMedia(Context context, Integer customPublicMedia) {
        if (!Objects.equals(customPublicMedia, getCustomPublicMedia(context))) {
            SPManager.getInstance().putInt(context, "customPublicMedia", customPublicMedia);
        }
    }

    /**
     * Resolution order is the stored preference, then the system property, then the primary
     * external storage path.
     */
    public String getDownloadDevice(Context context) {
        return SPManager.getInstance().getString(context, "downloadDevice",
                SystemPropertiesUtils.getString("ro.galralor.ktv.download_device",
                        Environment.getExternalStorageDirectory().getPath()));
    }

    public void setDownloadDevice(Context context, String device) {
        SPManager.getInstance().putString(context, "downloadDevice", device);
    }

    /**
     * Buckets numbers into directories of 10000. Anything below 60000000, negatives included, goes
     * to song0; from there the bucket is (number - 60000000) / 10000 + 1, so 60000000 gives song1
     * and 60012345 gives 12345 / 10000 + 1 = song2.
     */
    public String getMediaDir(int number) {
        if (number < 60000000) {
            return "song0";
        }
        int dir = (number - 60000000) / 10000 + 1;
        return "song" + dir;
    }

    /**
     * Returns a bare host string without a scheme; an empty string means the stored number maps to
     * no known server.
     */
    public String getDownloadMediaServeHost(Context context) {
        // Debug mode downloads from the debug host too (its host, port and path, without the scheme)
        if (DeviceUtils.isDebugMode() && !TextUtils.isEmpty(DeviceUtils.getDebugHost())) {
            return DeviceUtils.getDebugHost().trim().replaceFirst("^https?://", "").replaceFirst("/+$", "");
        }
        // Loaded once; after that, only server-change events update it.
        if (mDownloadMediaServerNumber == null) {
            mDownloadMediaServerNumber = CommonManager.getInstance(context).getDownloadMediaServerNumber();
        }
        LogUtils.debug(TAG, "Download song server number = " + mDownloadMediaServerNumber);
        // Only server numbers 1 and 2 map to a host; any other number yields an empty string.
        if (mDownloadMediaServerNumber == 1) {
            return "media-a.example";
        } else if (mDownloadMediaServerNumber == 2) {
            return "media-b.example";
        } else {
            return "";
        }
    }

    /**
     * Builds the partial-download path on the configured download device. The .temp suffix marks
     * the file as incomplete, and deleteDownloadTempFiles later removes such files. Throws for a
     * null media or a null number.
     */
    public File getDownloadMediaTargetFile(Context context, DownloadMedia media) {
        if (media == null || media.getNumber() == null) {
            throw new RuntimeException("Invalid download media.");
        }

        File targetDir;
        // Image scores and videos share the bucket scheme but sit under different configured
        // roots.
        if (media.isImageScore()) {
            // 图片评分目录
            targetDir = new File(getDownloadDevice(context), context.getString(R.string.config_imageScoreDownloadDir) +
                    File.separator + getMediaDir(media.getNumber()));
        } else {
            // 视频 目录
            targetDir = new File(getDownloadDevice(context), context.getString(R.string.config_videoMediaDownloadDir) +
                    File.separator + getMediaDir(media.getNumber()));
        }

        // Creates the bucket directory up front so the caller can open the file directly; a failed
        // mkdirs is only logged.
        if (!targetDir.exists()) {
            boolean mkdirs = targetDir.mkdirs();
            LogUtils.debug(TAG, "mkdir " + targetDir.getPath() + " : " + mkdirs);
        }

        String format = media.getFormat();
        // The format is lower-cased and prefixed with a dot; an empty format gives no extension.
        String expandName = TextUtils.isEmpty(format)? "" : "." + format.toLowerCase();

        // Example: image score 700000123 with format PNG goes to bucket (700000123 - 60000000) /
        // 10000 + 1 = song64001 as 700000123.png.temp. Video 60012345 with format mp4 becomes
        // 60012345.mp4.temp when the resource flag is on, and 60012345.temp when it is off.
        String fileName;
        if (media.isImageScore()) {
            fileName = String.valueOf(media.getNumber());
            fileName += expandName;
        } else if (context.getResources().getBoolean(R.bool.config_videoMediaFileWithExpandName)) {
            fileName = media.getNumber() + expandName;
        } else {
            fileName = String.valueOf(media.getNumber());
        }

        return new File(targetDir, fileName + ".temp");
    }

    /**
     * 获取 歌曲 文件保存在哪一个设备的哪个目录下
     */
    public File getDownloadVideoTargetFile(Context context, Integer number, String device) {
        // 视频 目录
        File targetDir = new File(device, context.getString(R.string.config_videoMediaDownloadDir) +
                File.separator + getMediaDir(number));

        // Same directory preparation as getDownloadMediaTargetFile, but on the caller's device and
        // never with an extension; number 60012345 gives song2/60012345.temp.
        if (!targetDir.exists()) {
            boolean mkdirs = targetDir.mkdirs();
            LogUtils.debug(TAG, "mkdir " + targetDir.getPath() + " : " + mkdirs);
        }

        return new File(targetDir, number + ".temp");
    }

    /**
     * Image scores are stored as a directory named by the number. Primary external storage is
     * checked first, then every other mounted device in list order. The first existing directory
     * wins, and null means none was found.
     */
    public File getImageScoreDirectory(Context context, Integer number) {
        String path = context.getString(R.string.config_imageScoreDownloadDir) +
                File.separator + getMediaDir(number) + File.separator + number;
        File dir = new File(Environment.getExternalStorageDirectory(), path);

        if (dir.exists() && dir.isDirectory()) {
            return dir;
        }

        List<String> devices = DeviceManager.getMountedDevices(context);
        if (!CollectionUtils.isEmpty(devices)) {
            for (String device : devices) {
                // Skips empty entries and the primary storage path, which was already checked
                // above.
                if (!TextUtils.isEmpty(device) && !device.equals(Environment.getExternalStorageDirectory().getPath())) {
                    dir = new File(device, path);
                    if (dir.exists() && dir.isDirectory()) {
                        return dir;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取公播文件
     */
    public File getPublicMediaFile() {
        // Prefers public.mkv on primary external storage; otherwise it returns the system media
        // path without checking that the file exists.
        File file;
        file = new File(Environment.getExternalStorageDirectory(), "public.mkv");
        if (file.exists()) {
            return file;
        }

        file = new File("/system/media", "public.mkv");
        return file;
    }

    /**
     * Looks up a downloaded video by its bare number, with no extension, first on primary storage
     * and then on the other mounted devices. Returns null for a null or non-positive number, or
     * when no such file exists.
     */
    public File getVideoMediaFile(Context context, Integer number) {
        if (number == null || number <= 0) {
            return null;
        }

        File file = new File(Environment.getExternalStorageDirectory(),
                context.getString(R.string.config_videoMediaDownloadDir) + File.separator + getMediaDir(number) +
                        File.separator + number);
        if (file.exists()) {
            return file;
        }

        List<String> devices = DeviceManager.getMountedDevices(context);
        if (!CollectionUtils.isEmpty(devices)) {
            for (String device : devices) {
                if (!TextUtils.isEmpty(device) && !device.equals(Environment.getExternalStorageDirectory().getPath())) {
                    file = new File(device, context.getString(R.string.config_videoMediaDownloadDir) +
                            File.separator + getMediaDir(number) + File.separator + number);
                    if (file.exists()) {
                        return file;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Removes the media from every mounted device, primary storage included, since copies may sit
     * on several devices; null or invalid media is ignored.
     */
    public void deleteLocalMediaFile(Context context, Media deleteMedia) {
        if (deleteMedia == null || !deleteMedia.isValid()) {
            return;
        }

        List<String> devices = DeviceManager.getMountedDevices(context);
        if (!CollectionUtils.isEmpty(devices)) {
            for (String device : devices) {
                if (TextUtils.isEmpty(device)) {
                    continue;
                }

                if (deleteMedia.isImageScore()) {
                    // 图片评分
                    File dir = new File(device, context.getString(R.string.config_imageScoreDownloadDir) +
                            File.separator + getInstance().getMediaDir(deleteMedia.getNumber()) +
                            File.separator + deleteMedia.getNumber());
                    // Image scores are directories and are deleted recursively; existence is
                    // checked again afterwards because the outcome is only reported through the
                    // log.
                    if (dir.exists() && dir.isDirectory()) {
                        FileUtils.deleteFiles(dir);
                        if (dir.exists()) {
                            LogUtils.error(TAG, "Delete image score[" + dir.getPath() + "] failed.");
                        } else {
                            LogUtils.info(TAG, "Delete image score[" + dir.getPath() + "] success.");
                        }
                    }
                } else {
                    // 歌曲或乐谱
                    File file = new File(device, context.getString(R.string.config_videoMediaDownloadDir) +
                            File.separator + getInstance().getMediaDir(deleteMedia.getNumber()) +
                            File.separator + deleteMedia.getNumber());
                    // Videos are single files named by number; a failed delete is only logged.
                    if (file.exists()) {
                        boolean delete = file.delete();
                        LogUtils.debug(TAG, "Delete[" + file.getPath() + "] result: " + delete);
                    }
                }
            }
        }
    }

    /**
     * Like the Media overload, but the kind is decided by number range. Only 700000000 to
     * 799999999 is treated as an image-score directory; any other positive number is a single file
     * under the video root. The caller supplies the device list so it can be read once for many
     * numbers.
     */
    public void deleteLocalMediaFile(Context context, final Integer deleteNumber, List<String> devices) {
        if (deleteNumber == null || deleteNumber <= 0) {
            LogUtils.error(TAG, "deleteLocalMediaFile error, number is invalid.");
            return;
        }
        if (CollectionUtils.isEmpty(devices)) {
            LogUtils.error(TAG, "deleteLocalMediaFile error, devices is empty.");
            return;
        }

        for (String device : devices) {
            if (TextUtils.isEmpty(device)) {
                continue;
            }

            if (isImageScore(deleteNumber)) {
                // 图片评分
                File dir = new File(device, context.getString(R.string.config_imageScoreDownloadDir) +
                        File.separator + getInstance().getMediaDir(deleteNumber) +
                        File.separator + deleteNumber);
                if (dir.exists() && dir.isDirectory()) {
                    FileUtils.deleteFiles(dir);
                    if (dir.exists()) {
                        LogUtils.error(TAG, "Delete image score[" + dir.getPath() + "] failed.");
                    } else {
                        LogUtils.info(TAG, "Delete image score[" + dir.getPath() + "] success.");
                    }
                }
            } else {
                // 歌曲或乐谱
                File file = new File(device, context.getString(R.string.config_videoMediaDownloadDir) +
                        File.separator + getInstance().getMediaDir(deleteNumber) +
                        File.separator + deleteNumber);
                if (file.exists()) {
                    boolean delete = file.delete();
                    LogUtils.debug(TAG, "Delete[" + file.getPath() + "] result: " + delete);
                }
            }
        }
    }

    /**
     * Reads the mounted devices once and reuses that list for every number; an empty number list
     * or device list ends early with an error log.
     */
    public void deleteLocalMediaFiles(Context context, List<Integer> deleteNumbers) {
        if (CollectionUtils.isEmpty(deleteNumbers)) {
            LogUtils.error(TAG, "deleteLocalMediaFiles, numbers is empty.");
            return;
        }

        List<String> devices = DeviceManager.getMountedDevices(context);
        if (CollectionUtils.isEmpty(devices)) {
            LogUtils.error(TAG, "deleteLocalMediaFiles, devices is empty.");
            return;
        }

        for (Integer deleteNumber : deleteNumbers) {
            deleteLocalMediaFile(context, deleteNumber, devices);
        }
    }

    /**
     * Walks a file or directory recursively and deletes files whose name up to the first dot is a
     * number in the song range 1 to 299999999; for example, 12345.mkv.temp parses as 12345. An
     * unreadable or unwritable entry is skipped together with its whole subtree. Files ending in
     * .temp are kept when deleteTest is true.
     */
    public void deleteLocalSongFiles(File file, boolean deleteTest) {
        if (file == null || !file.exists()) {
            return;
        }

        if (!file.canRead() || !file.canWrite()) {
            LogUtils.error(TAG, "[" + file.getPath() + "] can't read or write...");
            return;
        }

        String temp;
        if (file.isFile()) {
            temp = file.getName();
            if (!TextUtils.isEmpty(temp)) {
                if (deleteTest && temp.endsWith(".temp")) {
                    return;
                }

                if (temp.contains(".")) {
                    temp = temp.substring(0, temp.indexOf("."));
                }

                // Stems containing non-digits are ignored; a digit run too long for an int makes
                // parseInt throw NumberFormatException.
                if (!TextUtils.isEmpty(temp) && TextUtils.isDigitsOnly(temp)) {
                    int number = Integer.parseInt(temp);
                    if (isSong(number)) {
                        file.delete();
                    }
                }
            }
            return;
        }

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File childFile : files) {
                    deleteLocalSongFiles(childFile, deleteTest);
                }
            }
        }
    }


    /**
     * Same walk for custom songs (300000000 to 309999999), except that the stem is cut at the last
     * dot. So 300000001.mkv.temp keeps the stem 300000001.mkv, which is not all digits, and the
     * file is left in place.
     */
    public void deleteLocalCustomSongFiles(File file, boolean deleteTest) {
        if (file == null || !file.exists()) {
            return;
        }

        if (!file.canRead() || !file.canWrite()) {
            LogUtils.error(TAG, "[" + file.getPath() + "] can't read or write...");
            return;
        }

        String temp;
        if (file.isFile()) {
            temp = file.getName();
            if (!TextUtils.isEmpty(temp)) {
                if (deleteTest && temp.endsWith(".temp")) {
                    return;
                }

                if (temp.contains(".")) {
                    temp = temp.substring(0, temp.lastIndexOf("."));
                }

                if (!TextUtils.isEmpty(temp) && TextUtils.isDigitsOnly(temp)) {
                    int number = Integer.parseInt(temp);
                    if (isCustomSong(number)) {
                        file.delete();
                    }
                }
            }
            return;
        }

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File childFile : files) {
                    deleteLocalCustomSongFiles(childFile, deleteTest);
                }
            }
        }
    }

    /**
     * Same walk with a first-dot stem, for music scores in 500000000 to 599999999.
     */
    public void deleteLocalMusicScoreFiles(File file, boolean deleteTest) {
        if (file == null || !file.exists()) {
            return;
        }

        if (!file.canRead() || !file.canWrite()) {
            LogUtils.error(TAG, "[" + file.getPath() + "] can't read or write...");
            return;
        }

        String temp;
        if (file.isFile()) {
            temp = file.getName();
            if (!TextUtils.isEmpty(temp)) {
                if (deleteTest && temp.endsWith(".temp")) {
                    return;
                }

                if (temp.contains(".")) {
                    temp = temp.substring(0, temp.indexOf("."));
                }

                if (!TextUtils.isEmpty(temp) && TextUtils.isDigitsOnly(temp)) {
                    int number = Integer.parseInt(temp);
                    if (isMusicScore(number)) {
                        file.delete();
                    }
                }
            }
            return;
        }

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File childFile : files) {
                    deleteLocalMusicScoreFiles(childFile, deleteTest);
                }
            }
        }
    }

    /**
     * Same walk with a first-dot stem, for custom music scores in 310000000 to 319999999.
     */
    public void deleteLocalCustomMusicScoreFiles(File file, boolean deleteTest) {
        if (file == null || !file.exists()) {
            return;
        }

        if (!file.canRead() || !file.canWrite()) {
            LogUtils.error(TAG, "[" + file.getPath() + "] can't read or write...");
            return;
        }

        String temp;
        if (file.isFile()) {
            temp = file.getName();
            if (!TextUtils.isEmpty(temp)) {
                if (deleteTest && temp.endsWith(".temp")) {
                    return;
                }

                if (temp.contains(".")) {
                    temp = temp.substring(0, temp.indexOf("."));
                }

                if (!TextUtils.isEmpty(temp) && TextUtils.isDigitsOnly(temp)) {
                    int number = Integer.parseInt(temp);
                    if (isCustomMusicScore(number)) {
                        file.delete();
                    }
                }
            }
            return;
        }

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File childFile : files) {
                    deleteLocalCustomMusicScoreFiles(childFile, deleteTest);
                }
            }
        }
    }

    /**
     * Deletes the given path through FileUtils without any number-range check.
     */
    public void deleteLocalImageScoreFiles(File file) {
        FileUtils.deleteFiles(file);
    }

    /**
     * Removes the .temp files written by the download-target methods, under both the video root
     * and the image-score root of every mounted device.
     */
    public void deleteDownloadTempFiles(Context context) {
        List<String> devices = DeviceManager.getMountedDevices(context);
        if (CollectionUtils.isEmpty(devices)) {
            LogUtils.error(TAG, "deleteDownloadTempFiles error, mounted devices is empty.");
            return;
        }

        for (String device : devices) {
            if (!TextUtils.isEmpty(device)) {
                // 歌曲或乐谱 目录
                File file = new File(device, context.getString(R.string.config_videoMediaDownloadDir));
                doDeleteDownloadTempFiles(file);

                // 图片评分目录
                file = new File(device, context.getString(R.string.config_imageScoreDownloadDir));
                doDeleteDownloadTempFiles(file);
            }
        }
    }

    /**
     * Single-device form of the method above; an empty device does nothing.
     */
    public void deleteDownloadTempFiles(Context context, String device) {
        if (!TextUtils.isEmpty(device)) {
            // 歌曲或乐谱 目录
            File dir = new File(device, context.getString(R.string.config_videoMediaDownloadDir));
            doDeleteDownloadTempFiles(dir);

            // 图片评分目录
            dir = new File(device, context.getString(R.string.config_imageScoreDownloadDir));
            doDeleteDownloadTempFiles(dir);
        }
    }

    /**
     * Recursive: deletes files whose name ends in .temp and descends into directories. A missing
     * path returns quietly, and an unreadable or unwritable one is logged and skipped along with
     * its subtree.
     */
    private void doDeleteDownloadTempFiles(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }

        if (!dir.canRead() || !dir.canWrite()) {
            LogUtils.error(TAG, "[" + dir.getPath() + "] can't read or write...");
            return;
        }

        String temp;
        if (dir.isFile()) {
            temp = dir.getName();
            if (!TextUtils.isEmpty(temp) && temp.endsWith(".temp")) {
                boolean delete = dir.delete();
                LogUtils.debug(TAG, "Delete file [" + dir.getPath() + "] result: " + delete);
            }
            return;
        }

        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    doDeleteDownloadTempFiles(file);
                }
            }
        }
    }

    /**
     * Number ranges that classify media. Null matches none, and neither do values in the gaps,
     * such as 320000000 to 499999999 or 600000000 to 699999999.
     */
    public boolean isSong(Integer number) {
        return number != null && number > 0 && number <= 299999999;
    }

    public boolean isCustomSong(Integer number) {
        return number != null && number >= 300000000 && number <= 309999999;
    }

    public boolean isCustomMusicScore(Integer number) {
        return number != null && number >= 310000000 && number <= 319999999;
    }

    public boolean isMusicScore(Integer number) {
        return number != null && number >= 500000000 && number <= 599999999;
    }

    public boolean isImageScore(Integer number) {
        return number != null && number >= 700000000 && number <= 799999999;
    }

    /**
     * Each show check compares the enum's state with the cached state through Objects.equals, so a
     * null state reads as hidden.
     */
    public boolean showMusicScore(Context context) {
        return Objects.equals(MusicScoreState.SHOW.getState(), getMusicScoreState(context));
    }

    public boolean showImageScore(Context context) {
        return Objects.equals(ImageScoreState.SHOW.getState(), getImageScoreState(context));
    }

    public boolean showGradingScore(Context context) {
        return Objects.equals(GradingScoreState.SHOW.getState(), getGradingScoreState(context));
    }

    /**
     * True when either kind of score display is enabled; grading scores are not included.
     */
    public boolean showScore(Context context) {
        return showMusicScore(context) || showImageScore(context);
    }

    public boolean showChineseOpera(Context context) {
        return Objects.equals(ChineseOperaState.SHOW.getState(), getChineseOperaState(context));
    }

    /**
     * Loaded from CommonManager on first use and then cached. A setter overrides the value without
     * persisting it, and setting null makes the next call reload it.
     */
    public Integer getMusicScoreState(Context context) {
        if (mMusicScoreState == null) {
            mMusicScoreState = CommonManager.getInstance(context).getDeviceMusicScoreState();
        }
        return mMusicScoreState;
    }

    public void setMusicScoreState(Integer musicScoreState) {
        mMusicScoreState = musicScoreState;
    }

    /**
     * Same lazy cache scheme as the music score state.
     */
    public Integer getImageScoreState(Context context) {
        if (mImageScoreState == null) {
            mImageScoreState = CommonManager.getInstance(context).getDeviceImageScoreState();
        }
        return mImageScoreState;
    }

    public void setImageScoreState(Integer imageScoreState) {
        mImageScoreState = imageScoreState;
    }

    public Integer getGradingScoreState(Context context) {
        if (mGradingScoreState == null) {
            mGradingScoreState = CommonManager.getInstance(context).getDeviceGradingScoreState();
        }
        return mGradingScoreState;
    }

    public void setGradingScoreState(Integer gradingScoreState) {
        mGradingScoreState = gradingScoreState;
    }

    public Integer getChineseOperaState(Context context) {
        if (mChineseOperaState == null) {
            mChineseOperaState = CommonManager.getInstance(context).getDeviceChineseOperaState();
        }
        return mChineseOperaState;
    }

    public void setChineseOperaState(Integer chineseOperaState) {
        mChineseOperaState = chineseOperaState;
    }

    /**
     * Drops this instance's event subscription and the singleton; the cached settings go with this
     * instance, so the next getInstance reloads them.
     */
    public void onDestroy() {
        RxBus.getInstance().unRegisterSubscribe(this);
        mInstance = null;
    }
}
