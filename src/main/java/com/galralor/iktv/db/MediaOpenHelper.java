/*
 * Keeps the SQL schema for seven SQLite tables as public string constants and hands out handles to
 * one database file, song.db, inside the app-private songDB directory. The class never runs the
 * CREATE statements itself, so any caller that builds the schema must run them. None of the
 * statements has IF NOT EXISTS, so running one against a database that already holds that table
 * fails. Writable and read-only handles are opened lazily and cached in separate fields. Each
 * close method releases only the handle of its own kind, and the next get of that kind opens a new
 * one.
 */
package com.galralor.iktv.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * Not an SQLiteOpenHelper: there is no version tracking and no create or upgrade step. Both open
 * calls pass flags without CREATE_IF_NECESSARY, so song.db must already exist at the path or
 * SQLiteDatabase.openDatabase throws.
 */
public class MediaOpenHelper {
    private static final String TAG = "MediaOpenHelper";

    /**
     * 点播歌曲列表 表名：song_order
     * <ul>
     * <li>id： 自增主键</li>
     * <li>type：媒体类型</li>
     * <li>type_name：媒体类型别名</li>
     * <li>number：编号</li>
     * <li>name：名称</li>
     * <li>singers：歌手</li>
     * <li>encrypted：是否加密，1加密，0非加密（默认）</li>
     * <li>priority：优先级</li>
     * </ul>
     */
    public static final String SQL_CREATE_DEMAND_MEDIA_TABLE =
            "CREATE TABLE song_order ("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "type INTEGER,"
                    + "type_name TEXT,"
                    + "number INTEGER,"            // 歌曲 自定义编号
                    + "name TEXT,"
                    + "singers TEXT,"             // 歌曲 演唱者
                    + "encrypted INTEGER DEFAULT 0," // 0:非加密（默认） 1:加密
                    + "priority INTEGER"
                    + ");";

    /**
     * 已完成媒体表 表名：finished_media
     * <ul>
     * <li>id： 自增主键</li>
     * <li>type：媒体类型</li>
     * <li>type_name：媒体类型别名</li>
     * <li>number：编号</li>
     * <li>name：名称</li>
     * <li>singers：歌手</li>
     * </ul>
     */
    public static final String SQL_CREATE_FINISHED_MEDIA_TABLE =
            "CREATE TABLE finished_media ("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "type INTEGER,"
                    + "type_name TEXT,"
                    + "number INTEGER,"          // 歌曲 自定义编号
                    + "name TEXT,"
                    + "singers TEXT"             // 歌曲 演唱者
                    + ");";

    /**
     * 乐谱表 表名：image_score
     * <p>主键</p>
     * <ul>
     *     <li>id：主键id</li>
     * </ul>
     * <p>核心字段</p>
     * <ul>
     *     <li>number：编号</li>
     *     <li>status：状态</li>
     *     <li>copy_right：版权</li>
     *     <li>price：价格</li>
     *
     *     <li>type：类型id</li>
     *     <li>type_name：类型名称</li>
     *     <li>image_count：图片数</li>
     *     <li>tempo：节拍</li>
     *     <li>m_time：拍号</li>
     *     <li>pitch：基调</li>
     *
     *     <li>name：名称</li>
     *     <li>acronym：首字母简拼</li>
     *     <li>singer：演唱者</li>
     *     <li>composer：作曲</li>
     *     <li>lyricist：作词</li>
     *     <li>grade：难度</li>
     *     <li>download：是否已下载</li>
     *     <li>favorite：是否已加入收藏夹</li>
     *     <li>encrypted：是否加密</li>
     *     <li>format：文件格式</li>
     *     <li>url：资源地址</li>
     *     <li>tag：标签</li>
     *     <li>update_time：更新时间</li>
     * </ul>
     */
    public static final String SQL_CREATE_IMAGE_SCORE_TABLE =
            "CREATE TABLE image_score ("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "number INTEGER,"
                    + "status INTEGER,"
                    + "copy_right INTEGER,"
                    + "price DOUBLE DEFAULT 0,"

                    + "type INTEGER,"
                    + "image_count INTEGER DEFAULT 0,"
                    + "tempo INTEGER,"
                    + "m_time INTEGER,"
                    + "pitch INTEGER,"
                    + "type_name TEXT,"

                    + "name TEXT,"
                    + "acronym TEXT,"
                    + "singer TEXT," // 演唱者
                    + "composer TEXT,"
                    + "lyricist TEXT,"
                    + "grade INTEGER,"      // 难度等级
                    + "download INTEGER DEFAULT 0,"
                    + "favorite INTEGER DEFAULT 0,"
                    + "encrypted INTEGER DEFAULT 0,"
                    + "format TEXT,"
                    + "url TEXT,"
                    + "tag TEXT,"
                    + "update_time TEXT"
                    + ");";

    /**
     * 音频乐谱表 表名：music_score
     * <p>主键</p>
     * <ul>
     *     <li>id：主键id</li>
     * </ul>
     * <p>核心字段</p>
     * <ul>
     *     <li>number：编号</li>
     *     <li>status：状态</li>
     *     <li>copy_right：版权</li>
     *     <li>price：价格</li>
     *
     *     <li>type：类型id</li>
     *     <li>type_name：类型名称</li>
     *     <li>tempo：节拍</li>
     *     <li>m_time：拍号</li>
     *     <li>pitch：基调</li>
     *
     *     <li>name：名称</li>
     *     <li>acronym：首字母简拼</li>
     *     <li>singer：演唱者</li>
     *     <li>composer：作曲</li>
     *     <li>lyricist：作词</li>
     *     <li>grade：难度</li>
     *     <li>download：是否已下载</li>
     *     <li>favorite：是否已加入收藏夹</li>
     *     <li>encrypted：是否加密</li>
     *     <li>format：文件格式</li>
     *     <li>url：资源地址</li>
     *     <li>tag：标签</li>
     *     <li>update_time：更新时间</li>
     * </ul>
     */
    public static final String SQL_CREATE_MUSIC_SCORE_TABLE =
            "CREATE TABLE music_score ("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "number INTEGER,"
                    + "status INTEGER,"
                    + "copy_right INTEGER,"
                    + "price DOUBLE DEFAULT 0,"

                    + "tempo INTEGER,"
                    + "m_time INTEGER,"
                    + "pitch INTEGER,"
                    + "type INTEGER,"
                    + "type_name TEXT,"

                    + "name TEXT,"
                    + "acronym TEXT,"
                    + "singer TEXT," // 演唱者
                    + "composer TEXT,"
                    + "lyricist TEXT,"
                    + "grade INTEGER,"      // 难度等级
                    + "download INTEGER DEFAULT 0,"
                    + "favorite INTEGER DEFAULT 0,"
                    + "encrypted INTEGER DEFAULT 0,"
                    + "format TEXT,"
                    + "url TEXT,"
                    + "tag TEXT,"
                    + "update_time TEXT"
                    + ");";

    /**
     * 歌曲模块表 表名：song_module_item
     * <ul>
     * <li>id：自增主键</li>
     * <li>status: 状态</li>
     * <li>song_number: 歌曲编号</li>
     * <li>song_name: 歌曲名称</li>
     * <li>song_module_id: 歌曲模块id</li>
     * <li>update_time: 更新时间</li>
     * </ul>
     */
    public static final String SQL_CREATE_SONG_MODULE_ITEM_TABLE =
            "CREATE TABLE song_module_item ("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "status INTEGER,"
                    + "song_number INTEGER,"
                    + "song_name TEXT,"
                    + "song_module_id INTEGER,"
                    + "update_time TEXT"
                    + ");";

    /**
     * Popularity table with one integer heat score per row, keyed by song number and name. No
     * default is declared, so a row inserted without heat holds NULL. song_number has no unique
     * constraint, so the same song can appear in several rows unless callers prevent it.
     */
    public static final String SQL_CREATE_SONG_HEAT_TABLE =
            "CREATE TABLE song_heat ("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "song_number INTEGER,"
                    + "song_name TEXT,"
                    + "heat INTEGER"
                    + ");";

    /**
     * 下载列表表 表名：song_download
     * <ul>
     * <li>id：自增主键 </li>
     * <li>number: 歌曲编号</li>
     * <li>name: 歌曲名称</li>
     * <li>singer_names: 歌手名称</li>
     * <li>url: 歌曲地址</li>
     * <li>total: 文件总大小</li>
     * <li>status: 下载状态</li>
     * </ul>
     */
    public static final String SQL_CREATE_DOWNLOAD_MEDIA_TABLE =
            "CREATE TABLE song_download (" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "number INTEGER," +

                    "name TEXT," +
                    "singer_names TEXT," +

                    "url TEXT," +
                    "total INTEGER," +
                    "status INTEGER" +
                    ");";

    /**
     * Used only to resolve the songDB directory each time a handle is opened.
     */
    private final Context mContext;

    /**
     * Cached read-write handle. It is null before the first getWritableDatabase and again after
     * closeWritableDatabase.
     */
    private SQLiteDatabase mWritableDatabase;
    /**
     * Cached read-only handle to the same file, kept apart from the writable one so both can be
     * open at once.
     */
    private SQLiteDatabase mReadableDatabase;

    public MediaOpenHelper(Context context) {
        mContext = context;
    }

    public SQLiteDatabase getWritableDatabase() {
        // Reopens when the handle was never opened and also when the cached handle was closed
        // elsewhere, so the returned handle is open at the moment it is returned.
        if (mWritableDatabase == null || !mWritableDatabase.isOpen()) {
            // Context.getDir creates the app_songDB directory under the app's data directory if it
            // is missing. OPEN_READWRITE without a create flag still needs the song.db file itself
            // to be there.
            mWritableDatabase =
                    SQLiteDatabase.openDatabase(mContext.getDir("songDB", Context.MODE_PRIVATE).getPath()
                            + File.separator + "song.db", null, SQLiteDatabase.OPEN_READWRITE);
        }

        return mWritableDatabase;
    }

    public SQLiteDatabase getReadableDatabase() {
        if (mReadableDatabase == null) {
            // Read-only open of the same path; any write through this handle throws.
            mReadableDatabase =
                    SQLiteDatabase.openDatabase(mContext.getDir("songDB", Context.MODE_PRIVATE).getPath()
                            + File.separator + "song.db", null, SQLiteDatabase.OPEN_READONLY);
        }

        return mReadableDatabase;
    }

    /**
     * The field is nulled only when the handle was open. A handle that was closed elsewhere stays
     * cached until the next getWritableDatabase, which then opens a new handle.
     */
    public void closeWritableDatabase() {
        if (mWritableDatabase != null && mWritableDatabase.isOpen()) {
            mWritableDatabase.close();
            mWritableDatabase = null;
        }
    }

    /**
     * Mirrors closeWritableDatabase for the read-only handle. Clearing the field makes the next
     * getReadableDatabase open a new handle.
     */
    public void closeReadableDatabase() {
        if (mReadableDatabase != null && mReadableDatabase.isOpen()) {
            mReadableDatabase.close();
            mReadableDatabase = null;
        }
    }
}
