/*
 * Stores user-defined music scores as entries in a properties file in a config folder on external
 * storage, keyed by score number, with name, upper-cased acronym and singers joined into one
 * value. Each public method loads the file into the one shared Properties object; the save and
 * remove methods then write it back, and the read methods turn matching entries into MusicScore
 * objects through packageCustomMusicScore. getInstance hands out one lazily built shared instance,
 * though the constructor is also public.
 */
package com.galralor.iktv.helper;

import android.os.Environment;
import android.text.TextUtils;

import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.entity.MusicScore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

/**
 * 自定义乐谱读写帮助类.
 */

public class CustomMusicScoreHelper {
    private static final String TAG = CustomMusicScoreHelper.class.getSimpleName();

    private final File mConfigDir;                              // 配置文件存放路径
    /**
     * Shared by all methods and filled by load on each call rather than kept as the source of
     * truth; the file on disk is always read first.
     */
    private final Properties mProperties;

    private static final String CONFIG_DIR = "KTVConfig";       // 配置文件保存根目录
    private static final String CONFIG_FILE = "customMusicScore.properties"; // 配置文件名称
    /**
     * Value layout is name###ACRONYM###singers, for example "Song###AB###Singer"; readers accept
     * only values that split into exactly three items.
     */
    private static final String VALUE_SEPARATOR = "###";        // value中各字段的分隔符

    /**
     * Volatile so a thread in getInstance never sees a reference to a half-built instance when
     * skipping the lock.
     */
    private static volatile CustomMusicScoreHelper mInstance;

    public CustomMusicScoreHelper() {
        // mkdir creates only the last folder level; its result is only logged, so a failed create
        // shows up later as an IOException in the file methods.
        mConfigDir = new File(Environment.getExternalStorageDirectory(), CONFIG_DIR);
        if (!mConfigDir.exists()) {
            boolean created = mConfigDir.mkdir();
            LogUtils.debug(TAG, "mkdir ConfigDir: " + created);
        }
        mProperties = new Properties();
    }

    public static CustomMusicScoreHelper getInstance() {
        // The unlocked check keeps later calls cheap; the second check inside the lock stops two
        // racing threads from each building an instance.
        if (mInstance == null) {
            synchronized (CustomMusicScoreHelper.class) {
                if (mInstance == null) {
                    mInstance = new CustomMusicScoreHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取配置文件.
     */
    public File getConfigFile() {
        // Resolves to the same path the other methods build from mConfigDir, but without creating
        // the folder.
        return new File(Environment.getExternalStorageDirectory() + File.separator + CONFIG_DIR, CONFIG_FILE);
    }

    /**
     * 保存自定义乐谱.
     *
     * @param number      乐谱号
     * @param name        歌名
     * @param acronym     歌名首拼
     * @param singerNames 歌手
     * @return true：保存成功；false：保存失败
     */
    public boolean saveMusicScore(String number, String name, String acronym, String singerNames) {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            File file = new File(mConfigDir, CONFIG_FILE);
            if (file.exists()) {
                in = new FileInputStream(file);
                // Existing entries must be loaded before the output stream is opened, because
                // opening it truncates the file and the whole set is rewritten.
                mProperties.load(in);
            }
            out = new FileOutputStream(file);
            StringBuilder sb = new StringBuilder();
            // With number "1001", name "Song", acronym "ab" and singers "Singer", this stores
            // 1001=Song###AB###Singer; a null or empty acronym becomes an empty middle field.
            sb.append(name).append(VALUE_SEPARATOR)
                    .append(TextUtils.isEmpty(acronym) ? "" : acronym.toUpperCase()).append(VALUE_SEPARATOR)
                    .append(singerNames);
            // An existing number is overwritten, so saving the same number twice keeps only the
            // latest value.
            mProperties.setProperty(number, sb.toString());
            mProperties.store(out, "");
            out.close();
            if (in != null) {
                in.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * 删除自定义乐谱.
     *
     * @param number 乐谱号
     * @return true：删除成功或配置文件不存在；false：删除失败
     */
    public boolean removeMusicScore(String number) {
        File file = new File(mConfigDir, CONFIG_FILE);
        // A missing file means there is nothing to remove, which counts as success.
        if (!file.exists()) {
            return true;
        }
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(file);
            mProperties.load(in);
            // The file is rewritten only when the number is present, so removing an unknown number
            // leaves the file untouched and still returns true.
            if (mProperties.containsKey(number)) {
                mProperties.remove(number);
                out = new FileOutputStream(file);
                mProperties.store(out, "");
            }
            if (out != null)
                out.close();
            in.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取自定义乐谱.
     *
     * @param numbers 乐谱号列表
     * @return 配置文件中存在的自定义乐谱列表
     */
    public List<MusicScore> getMusicScores(List<String> numbers) {
        List<MusicScore> musicScores = new ArrayList<>();
        // An empty or null list and a missing file both give an empty list rather than null.
        if (CollectionUtils.isEmpty(numbers)) {
            return musicScores;
        }
        File file = new File(mConfigDir, CONFIG_FILE);
        if (!file.exists()) {
            return musicScores;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            mProperties.load(in);
            // Results follow the order of the given numbers; numbers without an entry are skipped.
            for (String number : numbers) {
                if (mProperties.containsKey(number)) {
                    String value = mProperties.getProperty(number);
                    if (!TextUtils.isEmpty(value)) {
                        // split drops trailing empty strings, so "Song###AB###" gives two items
                        // and that entry is skipped.
                        String[] items = value.split(VALUE_SEPARATOR);
                        if (items.length == 3) {
                            // packageCustomMusicScore parses the key as an int; a non-numeric key
                            // throws NumberFormatException, which the IOException catch does not
                            // handle.
                            musicScores.add(packageCustomMusicScore(number, items[0], items[1], items[2]));
                        }
                    }
                }
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return musicScores;
    }

    /**
     * 指定歌名是否存在于配置文件中.
     *
     * @param name 歌名
     * @return true：存在；false：不存在
     */
    public boolean isMusicScoreExists(String name) {
        // Only the name field is matched, with case-sensitive equals, across every entry in the
        // file.
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        File file = new File(mConfigDir, CONFIG_FILE);
        if (!file.exists()) {
            return false;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            mProperties.load(in);
            Enumeration<?> keys = mProperties.propertyNames();
            while (keys.hasMoreElements()) {
                String key = (String) keys.nextElement();
                String value = mProperties.getProperty(key);
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                String[] items = value.split(VALUE_SEPARATOR);
                if (items.length == 3 && name.equals(items[0])) {
                    // Returning here skips the explicit close, but the finally block still closes
                    // the stream.
                    return true;
                }
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return false;
    }

    public MusicScore packageCustomMusicScore(String number, String name, String acronym, String singerNames) {
        // A new formatter per call because SimpleDateFormat is not thread-safe.
        final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        MusicScore musicScore = new MusicScore();
        musicScore.setNumber(Integer.parseInt(number));
        musicScore.setName(name);
        musicScore.setSingerNames(singerNames);
        musicScore.setType(200);                // 自定义乐谱
        musicScore.setStatus(1);
        musicScore.setCopyRight(1);
        musicScore.setDownload(true);           // 已下载
        musicScore.setFavorite(false);
        musicScore.setAcronym(acronym);
        // acronym must be non-null here; values read back from the file always give at least an
        // empty string.
        musicScore.setAcronymLength(acronym.length());
        musicScore.setEncrypted(false);
        // updateTime is the time of building this object, not the time the entry was saved.
        musicScore.setUpdateTime(dateFormat.format(new Date()));
        return musicScore;
    }
}
