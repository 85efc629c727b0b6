/*
 * Keeps custom songs in a properties file under the KTVConfig folder of external storage, with one
 * entry per song. The key is the song number, and the value is the name, the upper-cased acronym
 * and the singer names joined by "###". Each method that touches the file reloads it into the
 * shared mProperties when it exists, and the writing methods then store the whole map back over
 * the file. Entries become Song objects through packageCustomSong, which fills the remaining
 * fields with fixed values. Each method opens and closes its own streams, so calls need no set
 * order.
 */
package com.galralor.iktv.helper;

import android.os.Environment;
import android.text.TextUtils;

import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.entity.Song;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

/**
 * 自定义歌曲配置文件管理助手类
 */
public class CustomSongHelper {

    private static final String TAG = CustomSongHelper.class.getSimpleName();
    private static final String CONFIG_DIR = "KTVConfig";
    private static final String CONFIG_FILE = "customSong.properties";
    /**
     * Joins the three value fields. split treats it as a regex, which matches "###" literally
     * because it holds no metacharacters. split drops empty trailing fields, so "Name###AB###"
     * yields only two parts and every reader skips that entry.
     */
    private static final String VALUE_SEPARATOR = "###";

    /**
     * Created lazily by getInstance. The constructor is public, so other instances can still
     * exist, each with its own mProperties.
     */
    private static CustomSongHelper mInstance;
    private final File mConfigDir = new File(Environment.getExternalStorageDirectory(), CONFIG_DIR);
    /**
     * Shared by all methods. Properties.load adds to this map rather than clearing it, so keys
     * read earlier stay in memory until removed here, and any later store writes them back.
     */
    private final Properties mProperties;

    /**
     * mkdir creates only the last folder level. Its result is logged but not checked, so a missing
     * folder surfaces later as an IOException inside saveSong, which then returns false.
     */
    public CustomSongHelper() {
        if (!mConfigDir.exists()) {
            boolean created = mConfigDir.mkdir();
            LogUtils.debug(TAG, "mkdir ConfigDir: " + created);
        }
        mProperties = new Properties();
    }

    /**
     * Double-checked locking, so the lock is taken only while no instance exists yet.
     */
    public static CustomSongHelper getInstance() {
        if (mInstance == null) {
            synchronized (CustomSongHelper.class) {
                if (mInstance == null) {
                    mInstance = new CustomSongHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Builds the same path that the other methods build from mConfigDir and CONFIG_FILE.
     */
    public File getConfigFile() {
        return new File(Environment.getExternalStorageDirectory() + File.separator + CONFIG_DIR, CONFIG_FILE);
    }

    /**
     * Returns null in several cases: the file is missing, the number is absent, the value is
     * empty, the value does not split into exactly three parts, or loading fails. A key that is
     * not a decimal integer makes packageCustomSong throw NumberFormatException, which the
     * IOException handler does not catch.
     */
    public Song getSong(String number) {
        Song song = null;
        File configFile = new File(mConfigDir, CONFIG_FILE);
        if (!configFile.exists()) {
            return song;
        }
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(configFile);
            mProperties.load(inputStream);
            if (mProperties.containsKey(number)) {
                String value = mProperties.getProperty(number);
                if (!TextUtils.isEmpty(value)) {
                    String[] values = value.split(VALUE_SEPARATOR);
                    if (values.length == 3) {
                        song = packageCustomSong(number, values[0], values[1], values[2]);
                    }
                }
            }
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return song;
    }

    /**
     * Results follow the order of numbers, and numbers that are missing or malformed in the file
     * are skipped. For example, numbers [1, 2] with only 2 stored gives a list with one Song.
     */
    public List<Song> getSongs(List<String> numbers) {
        List<Song> songs = new ArrayList<>();
        if (CollectionUtils.isEmpty(numbers)) {
            return songs;
        }
        File configFile = new File(mConfigDir, CONFIG_FILE);
        if (!configFile.exists()) {
            return songs;
        }
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(configFile);
            mProperties.load(inputStream);
            for (String number : numbers) {
                if (mProperties.containsKey(number)) {
                    String value = mProperties.getProperty(number);
                    if (!TextUtils.isEmpty(value)) {
                        String[] values = value.split(VALUE_SEPARATOR);
                        if (values.length == 3) {
                            Song song = packageCustomSong(number, values[0], values[1], values[2]);
                            songs.add(song);
                        }
                    }
                }
            }
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return songs;
    }

    /**
     * Lists every key, including keys whose value would not parse into a Song. The order follows
     * the Properties enumeration, not the file.
     */
    public List<String> getSongNumbers() {
        List<String> numbers = new ArrayList<>();
        File configFile = new File(mConfigDir, CONFIG_FILE);
        if (!configFile.exists()) {
            return numbers;
        }
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(configFile);
            mProperties.load(inputStream);
            Enumeration<?> enumeration = mProperties.propertyNames();
            while (enumeration.hasMoreElements()) {
                String key = (String) enumeration.nextElement();
                numbers.add(key);
            }
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return numbers;
    }

    /**
     * Example: saveSong("10001", "Moon", "ym", "Ann") stores 10001=Moon###YM###Ann, and a null or
     * empty acronym gives Moon######Ann. An existing number is overwritten. Returns false when any
     * stream step throws IOException.
     */
    public boolean saveSong(String number, String name, String acronym, String singerNames) {
        File configFile = new File(mConfigDir, CONFIG_FILE);
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            // The file must be loaded before the FileOutputStream below opens it. Opening
            // truncates the file, so the other stored songs would otherwise be lost.
            if (configFile.exists()) {
                inputStream = new FileInputStream(configFile);
                mProperties.load(inputStream);
            }
            outputStream = new FileOutputStream(configFile);
            String value = name + VALUE_SEPARATOR + (TextUtils.isEmpty(acronym) ? "" : acronym.toUpperCase()) + VALUE_SEPARATOR + singerNames;
            mProperties.setProperty(number, value);
            // Writes the whole map, headed by an empty comment line and a timestamp, over the
            // truncated file.
            mProperties.store(outputStream, "");
            outputStream.close();
            if (inputStream != null) {
                inputStream.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Returns true when the number is already absent, including when no file exists. The file is
     * rewritten only if the key was present.
     */
    public boolean removeSong(String number) {
        File configFile = new File(mConfigDir, CONFIG_FILE);
        if (!configFile.exists()) {
            return true;
        }
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(configFile);
            mProperties.load(inputStream);
            if (mProperties.containsKey(number)) {
                mProperties.remove(number);
                outputStream = new FileOutputStream(configFile);
                mProperties.store(outputStream, "");
            }
            if (outputStream != null) {
                outputStream.close();
            }
            inputStream.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Keeps only the keys listed in ids, deletes the rest and returns how many it deleted.
     * Example: stored keys 1, 2 and 3 with ids [2] removes 1 and 3 and returns 2. An empty ids
     * list removes nothing and returns 0. On IOException the count reached so far is returned,
     * though the file may not have been rewritten.
     */
    public int syncSongs(List<String> ids) {
        int removedSongs = 0;
        if (CollectionUtils.isEmpty(ids)) {
            return removedSongs;
        }
        File configFile = new File(mConfigDir, CONFIG_FILE);
        if (!configFile.exists()) {
            return removedSongs;
        }
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(configFile);
            mProperties.load(inputStream);
            Enumeration<?> enumeration = mProperties.propertyNames();
            while (enumeration.hasMoreElements()) {
                String key = (String) enumeration.nextElement();
                if (ids.contains(key)) {
                    continue;
                }
                mProperties.remove(key);
                removedSongs++;
            }
            // The file is rewritten even when no key was removed.
            outputStream = new FileOutputStream(configFile);
            mProperties.store(outputStream, "");
            outputStream.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return removedSongs;
    }

    /**
     * Compares name exactly, case included, with the first field of each entry that splits into
     * three parts. The first match ends the scan.
     */
    public boolean isSongExists(String name) {
        boolean exists = false;
        if (TextUtils.isEmpty(name)) {
            return exists;
        }
        File configFile = new File(mConfigDir, CONFIG_FILE);
        if (!configFile.exists()) {
            return exists;
        }
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(configFile);
            mProperties.load(inputStream);
            Enumeration<?> enumeration = mProperties.propertyNames();
            while (enumeration.hasMoreElements()) {
                String key = (String) enumeration.nextElement();
                String value = mProperties.getProperty(key);
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                String[] values = value.split(VALUE_SEPARATOR);
                if (values.length == 3 && name.equals(values[0])) {
                    exists = true;
                    break;
                }
            }
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return exists;
    }

    /**
     * Both timestamps are the current time formatted as yyyy-MM-dd HH:mm:ss. number must parse as
     * an int, and acronym must be non-null because its length is read.
     */
    public Song packageCustomSong(String number, String name, String acronym, String singerNames) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        Song song = new Song();
        song.setNumber(Integer.parseInt(number));
        song.setName(name);
        song.setSingerNames(singerNames);
        song.setType(100);
        song.setStatus(1);
        song.setCopyRight(1);
        song.setDownload(true);
        song.setDownloadTime(simpleDateFormat.format(new Date()));
        song.setFavorite(false);
        song.setAcronym(acronym);
        song.setAcronymLength(acronym.length());
        song.setEdition("");
        song.setFormat("mpg");
        song.setMtvOrVcd("DVD");
        song.setLanguage(2);
        song.setUpdateTime(simpleDateFormat.format(new Date()));
        return song;
    }

}
