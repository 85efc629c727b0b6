/*
 * Holds database file names, schema versions, and table and column name strings for the database
 * code. CommonDbOpenHelper builds its schema from REMOTE_USER_TABLE and REMOTE_CLIENT_TABLE and
 * opens COMMON_DB_NAME at COMMON_DB_BASE_VERSION. The other nested classes hold only name strings.
 * Many tables reuse the same column strings, such as id, name, status and update_time.
 */
package com.galralor.iktv.db;

public class DBConstants {
    /**
     * File name that CommonDbOpenHelper opens; changing it makes SQLiteOpenHelper start on a new,
     * empty file.
     */
    public static final String COMMON_DB_NAME = "common.db";
    public static final String SONG_DB_NAME = "song.db";
    public static final String SONG_DB_DIR = "songDB";
    /**
     * Built from SONG_DB_NAME, so it reads /system/media/song.db; renaming SONG_DB_NAME moves this
     * path too.
     */
    public static final String BASE_SONG_DB = "/system/media/" + SONG_DB_NAME;
    public static final int LANGUAGE_PHILIPPINES_ID = 17;
    public static final int LANGUAGE_INVALID_ID = 100000000;

    /**
     * Version that CommonDbOpenHelper passes to SQLiteOpenHelper. Raising it runs onUpgrade on
     * existing files, which drops and recreates both remote tables and loses their rows. Going
     * below an installed version falls to SQLiteOpenHelper's own downgrade handling, because
     * CommonDbOpenHelper does not override it.
     */
    public static final int COMMON_DB_BASE_VERSION = 2;
    public static final int SONG_DB_BASE_VERSION = 1;

    // 远程用户表
    public static final class REMOTE_USER_TABLE {
        /**
         * Columns that CommonDBManager reads into RemoteUser; id is the autoincrement key, and the
         * other two columns are TEXT.
         */
        public static final String TABLE_NAME = "remote_user";
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_NICK_NAME = "nick_name";
        public static final String COLUMN_AVATAR_URL = "avatar_url";
    }

    // 远程客户端表
    public static final class REMOTE_CLIENT_TABLE {
        /**
         * Columns that CommonDBManager maps to RemoteClient; ip is the column
         * saveOrUpdateRemoteClient matches on, though the schema does not make it unique.
         */
        public static final String TABLE_NAME = "remote_client";
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_IP = "ip";
        public static final String COLUMN_PORT = "port";
        /**
         * Same string as REMOTE_USER_TABLE.COLUMN_NICK_NAME; the two name columns in different
         * tables.
         */
        public static final String COLUMN_NICK_NAME = "nick_name";
    }

    // 指定类型歌曲热度排名表
    public static final class SongHeatTable {
        /**
         * Uses song_number and song_name, not the number and name strings of SongTable.
         */
        public static final String TABLE_NAME = "song_heat";
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_NUMBER = "song_number";
        public static final String COLUMN_NAME = "song_name";
        public static final String COLUMN_HEAT = "heat";
    }

    // 谱表
    public static final class ImageScoreTable {
        /**
         * Shares every column string with MusicScoreTable except image_count, which only this
         * table has; only the table names tell the two apart.
         */
        public static final String TABLE_NAME = "image_score";
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_NUMBER = "number";
        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_TYPE = "type";
        public static final String COLUMN_TYPE_NAME = "type_name";
        public static final String COLUMN_COUNT = "image_count";
        public static final String COLUMN_SINGER = "singer";
        public static final String COLUMN_COMPOSER = "composer";
        public static final String COLUMN_LYRICIST = "lyricist";
        public static final String COLUMN_TAG = "tag";
        public static final String COLUMN_PRICE = "price";
        public static final String COLUMN_FAVORITE = "favorite";
        public static final String COLUMN_DOWNLOAD = "download";
        public static final String COLUMN_ENCRYPTED = "encrypted";
        public static final String COLUMN_COPY_RIGHT = "copy_right";
        public static final String COLUMN_STATUS = "status";
        public static final String COLUMN_PITCH = "pitch";
        public static final String COLUMN_TEMPO = "tempo";
        public static final String COLUMN_GRADE = "grade";
        /**
         * The column is named m_time; COLUMN_UPDATE_TIME below is a separate update_time column.
         */
        public static final String COLUMN_TIME = "m_time";
        public static final String COLUMN_FORMAT = "format";
        public static final String COLUMN_ACRONYM = "acronym";
        public static final String COLUMN_UPDATE_TIME = "update_time";
        public static final String COLUMN_URL = "url";
    }

    // 谱表
    public static final class MusicScoreTable {
        /**
         * Same column set as ImageScoreTable without image_count, stored in music_score.
         */
        public static final String TABLE_NAME = "music_score";
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_NUMBER = "number";
        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_TYPE = "type";
        public static final String COLUMN_TYPE_NAME = "type_name";
        public static final String COLUMN_SINGER = "singer";
        public static final String COLUMN_COMPOSER = "composer";
        public static final String COLUMN_LYRICIST = "lyricist";
        public static final String COLUMN_TAG = "tag";
        public static final String COLUMN_PRICE = "price";
        public static final String COLUMN_FAVORITE = "favorite";
        public static final String COLUMN_DOWNLOAD = "download";
        public static final String COLUMN_ENCRYPTED = "encrypted";
        public static final String COLUMN_COPY_RIGHT = "copy_right";
        public static final String COLUMN_STATUS = "status";
        public static final String COLUMN_PITCH = "pitch";
        public static final String COLUMN_TEMPO = "tempo";
        public static final String COLUMN_GRADE = "grade";
        public static final String COLUMN_TIME = "m_time";
        public static final String COLUMN_FORMAT = "format";
        public static final String COLUMN_ACRONYM = "acronym";
        public static final String COLUMN_UPDATE_TIME = "update_time";
        public static final String COLUMN_URL = "url";
    }

    // 指定模块下的歌曲表，如热度排名，新歌排名模块
    public static final class SongModuleItemTable {
        /**
         * Column names follow SongHeatTable, using song_number and song_name rather than number
         * and name.
         */
        public static final String TABLE_NAME = "song_module_item";
        // 模块表ID
        public static final String COLUMN_MODULE_ID = "song_module_id";
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_NUMBER = "song_number";
        // 歌曲名称
        public static final String COLUMN_NAME = "song_name";
        // 更新时间
        public static final String COLUMN_UPDATE_TIME = "update_time";
        // 歌曲状态
        public static final String COLUMN_STATUS = "status";
    }

    // 歌曲库信息表
    public static final class SongTable {
        /**
         * COLUMN_LANGUAGE and COLUMN_TYPE end in _id, unlike the plain type column in the order,
         * finished and download tables.
         */
        public static final String TABLE_NAME = "song";
        // 歌曲ID，区别单个歌曲的唯一ID
        public static final String COLUMN_ID = "id";
        // 影音数据ID，不同影音类型会有相同的ID
        public static final String COLUMN_NUMBER = "number";
        // 磁带名字
        public static final String COLUMN_MTVORVCD = "mtv_or_vcd";
        // 名字首字母
        public static final String COLUMN_ACRONYM = "acronym";
        // 名字首字母长度
        public static final String COLUMN_ACRONYM_LENGTH = "acronym_length";
        // 语言
        public static final String COLUMN_LANGUAGE = "language_id";
        // 歌/舞/场
        public static final String COLUMN_TYPE = "type_id";
        // 歌曲名称
        public static final String COLUMN_NAME = "name";
        // 歌手
        public static final String COLUMN_SINGER_NAMES = "singer_names";
        // 歌曲价格
        public static final String COLUMN_PRICE = "price";
        // 歌曲热度
        public static final String COLUMN_TEMPERATURE = "temperature";
        // 本地热度
        public static final String COLUMN_LOCAL_HEAT = "local_heat";
        // 喜爱度
        public static final String COLUMN_FAVORITE = "favorite";
        // 是否已下载
        public static final String COLUMN_DOWNLOAD = "download";
        // 下载时间
        public static final String COLUMN_DOWNLOAD_TIME = "download_time";
        // 是否加密
        public static final String COLUMN_ENCRYPTED = "encrypted";
        // 版权信息
        public static final String COLUMN_COPY_RIGHT = "copy_right";
        // 是否可用
        public static final String COLUMN_STATUS = "status";
        // MV格式
        public static final String COLUMN_FORMAT = "format";
        // 歌曲创建时间
        public static final String COLUMN_CREATE_TIME = "create_time";
        // 歌曲更新时间
        public static final String COLUMN_UPDATE_TIME = "update_time";
        // 版本
        public static final String COLUMN_EDITION = "edition";
        // 网络地址
        public static final String COLUMN_URL = "url";
    }

    // 歌手表
    public static final class SingerTable {
        public static final String TABLE_NAME = "singer";
        // 歌手ID
        public static final String COLUMN_ID = "id";
        // 歌手名字
        public static final String COLUMN_NAME = "name";
        // 名字首字母
        public static final String COLUMN_ACRONYM = "acronym";
        // 类型 如：单人，组合
        public static final String COLUMN_FORM = "form_id";
        // 地区 如：大陆
        public static final String COLUMN_REGION = "region_id";
        // 更新时间
        public static final String COLUMN_UPDATE_TIME = "update_time";
    }

    // 待唱影音信息表
    public static final class DemandMediaTable {
        /**
         * The table name is song_order, and the singer column is singers rather than the
         * singer_names used by SongTable and DownloadMediaTable.
         */
        public static final String TABLE_NAME = "song_order";
        // 歌曲ID，区别单个歌曲的唯一ID
        public static final String COLUMN_ID = "id";
        // 歌曲编号
        public static final String COLUMN_NUMBER = "number";
        // 歌曲名称
        public static final String COLUMN_NAME = "name";
        // 歌手
        public static final String COLUMN_SINGER_NAMES = "singers";
        // 是否加密
        public static final String COLUMN_ENCRYPTED = "encrypted";
        // 点歌优先级
        public static final String COLUMN_PRIORITY = "priority";
        // 歌/舞/场
        public static final String COLUMN_TYPE = "type";
        //类型名称
        public static final String COLUMN_TYPE_NAME = "type_name";
    }

    // 已唱影音信息表
    public static final class FinishedMediaTable {
        /**
         * Same column strings as DemandMediaTable without encrypted and priority; the table name
         * finished_media is what sets the rows apart.
         */
        public static final String TABLE_NAME = "finished_media";
        // 歌曲ID，区别单个歌曲的唯一ID
        public static final String COLUMN_ID = "id";
        // 歌曲编号
        public static final String COLUMN_NUMBER = "number";
        // 歌曲名称
        public static final String COLUMN_NAME = "name";
        // 歌手
        public static final String COLUMN_SINGER_NAMES = "singers";
        // 歌/舞/场
        public static final String COLUMN_TYPE = "type";
        //类型名称
        public static final String COLUMN_TYPE_NAME = "type_name";
    }

    // 下载歌曲信息表
    public static final class DownloadMediaTable {
        /**
         * Table song_download adds url, status and total to the id, number, type, type_name, name
         * and singer_names columns.
         */
        public static final String TABLE_NAME = "song_download";
        // 歌曲ID，区别单个歌曲的唯一ID
        public static final String COLUMN_ID = "id";
        // 歌曲编号
        public static final String COLUMN_NUMBER = "number";
        // 歌/舞/场
        public static final String COLUMN_TYPE = "type";
        // 类型名称
        public static final String COLUMN_TYPE_NAME = "type_name";
        // 歌曲名称
        public static final String COLUMN_NAME = "name";
        // 歌手
        public static final String COLUMN_SINGER_NAMES = "singer_names";
        // 影音URL
        public static final String COLUMN_URL = "url";
        // 状态
        public static final String COLUMN_STATUS = "status";
        // 下载总量
        public static final String COLUMN_TOTAL = "total";
    }
}
