#!/usr/bin/env python3
"""Stands in for the device image's song catalogue /system/media/song.db (DBConstants.BASE_SONG_DB).

Writes stubs/song.db: the song and singer tables with the columns of DBConstants.SongTable/SingerTable,
the other tables with MediaOpenHelper's own DDL, and a handful of songs, singers, music and image scores.
Run from the project root: python3 stubs/song_db.py
"""
import os
import sqlite3

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'song.db')

SONG = """CREATE TABLE song (id INTEGER PRIMARY KEY AUTOINCREMENT, number INTEGER, mtv_or_vcd TEXT,
 acronym TEXT, acronym_length INTEGER, language_id INTEGER, type_id INTEGER, name TEXT, singer_names TEXT,
 price DOUBLE DEFAULT 0, temperature INTEGER DEFAULT 0, local_heat INTEGER DEFAULT 0, favorite INTEGER DEFAULT 0,
 download INTEGER DEFAULT 0, download_time TEXT DEFAULT '1970-01-01 00:00:01', encrypted INTEGER DEFAULT 0,
 copy_right INTEGER DEFAULT 10000, status INTEGER, format TEXT, create_time TEXT, update_time TEXT, edition TEXT,
 url TEXT);"""
SINGER = """CREATE TABLE singer (id INTEGER PRIMARY KEY, name TEXT, acronym TEXT, form_id INTEGER,
 region_id INTEGER, update_time TEXT);"""

# MediaOpenHelper's SQL_CREATE_* statements, as the code holds them
DEMAND = """CREATE TABLE song_order (id INTEGER PRIMARY KEY AUTOINCREMENT,type INTEGER,type_name TEXT,number INTEGER,
name TEXT,singers TEXT,encrypted INTEGER DEFAULT 0,priority INTEGER);"""
FINISHED = """CREATE TABLE finished_media (id INTEGER PRIMARY KEY AUTOINCREMENT,type INTEGER,type_name TEXT,
number INTEGER,name TEXT,singers TEXT);"""
SCORE_COLUMNS = """id INTEGER PRIMARY KEY AUTOINCREMENT,number INTEGER,status INTEGER,copy_right INTEGER,
price DOUBLE DEFAULT 0,%s tempo INTEGER,m_time INTEGER,pitch INTEGER,type INTEGER,type_name TEXT,name TEXT,
acronym TEXT,singer TEXT,composer TEXT,lyricist TEXT,grade INTEGER,download INTEGER DEFAULT 0,
favorite INTEGER DEFAULT 0,encrypted INTEGER DEFAULT 0,format TEXT,url TEXT,tag TEXT,update_time TEXT"""
IMAGE_SCORE = "CREATE TABLE image_score (" + SCORE_COLUMNS % "image_count INTEGER DEFAULT 0," + ");"
MUSIC_SCORE = "CREATE TABLE music_score (" + SCORE_COLUMNS % "" + ");"
MODULE = """CREATE TABLE song_module_item (id INTEGER PRIMARY KEY AUTOINCREMENT,status INTEGER,song_number INTEGER,
song_name TEXT,song_module_id INTEGER,update_time TEXT);"""
HEAT = "CREATE TABLE song_heat (id INTEGER PRIMARY KEY AUTOINCREMENT,song_number INTEGER,song_name TEXT,heat INTEGER);"
DOWNLOAD = """CREATE TABLE song_download (id INTEGER PRIMARY KEY AUTOINCREMENT,number INTEGER,name TEXT,
singer_names TEXT,url TEXT,total INTEGER,status INTEGER);"""

T = '2024-01-01 00:00:00'
SINGERS = [(1, '邓丽君', 'DLJ', 1, 2), (2, '周杰伦', 'ZJL', 1, 2), (3, '刘若英', 'LRY', 1, 2),
           (4, '周华健', 'ZHJ', 1, 2), (5, 'Beyond', 'BEYOND', 2, 3), (6, '薛之谦', 'XZQ', 1, 1)]
# number, name, acronym, singers, language, type, temperature, download, favorite, copy_right, edition
SONGS = [(10001, '月亮代表我的心', 'YLDBWDX', '邓丽君', 1, 0, 900, 1, 1, 1, 'HD'),
         (10002, '甜蜜蜜', 'TMM', '邓丽君', 1, 0, 800, 1, 0, 1, ''),
         (10003, '青花瓷', 'QHC', '周杰伦', 1, 0, 950, 0, 0, 1, 'HD'),
         (10004, '稻香', 'DX', '周杰伦', 1, 0, 700, 1, 0, 2, ''),
         (10005, '后来', 'HL', '刘若英', 1, 0, 600, 0, 0, 1, ''),
         (10006, '朋友', 'PY', '周华健', 1, 0, 500, 0, 0, 1, ''),
         (10007, '海阔天空', 'HKTK', 'Beyond', 3, 0, 990, 1, 0, 1, 'HD'),
         (10008, '演员', 'YY', '薛之谦', 1, 0, 400, 0, 0, 1, ''),
         (10009, '周杰伦串烧', 'ZJLCS', '周杰伦', 1, 2, 100, 0, 0, 1, ''),
         (10010, '夜来香', 'YLX', '邓丽君', 1, 0, 300, 0, 0, 1, ''),
         # crosstalk (type 2, the variety category VarietyFragment opens on): with 周杰伦串烧 six, a page of five at 800x600 and one more
         (10011, '扒马褂', 'BMG', '侯宝林', 1, 2, 50, 0, 0, 1, ''),
         (10012, '关公战秦琼', 'GGZQQ', '侯宝林', 1, 2, 40, 0, 0, 1, ''),
         (10013, '卖布头', 'MBT', '侯宝林', 1, 2, 30, 0, 0, 1, ''),
         (10014, '报菜名', 'BCM', '马三立', 1, 2, 20, 0, 0, 1, ''),
         (10015, '逗你玩', 'DNW', '马三立', 1, 2, 10, 0, 0, 1, '')]
# number, name, acronym, singer, type, pitch, grade, download
MUSIC_SCORES = [(500000001, '月亮代表我的心', 'YLDBWDX', '邓丽君', 1, 1, 1, 1),
                (500000002, '青花瓷', 'QHC', '周杰伦', 1, 5, 2, 0),
                (500000003, '朋友', 'PY', '周华健', 2, 3, 0, 0)]
IMAGE_SCORES = [(700000001, '甜蜜蜜', 'TMM', '邓丽君', 1, 1, 1, 1, 2),
                (700000002, '海阔天空', 'HKTK', 'Beyond', 2, 8, 2, 0, 3)]

if os.path.exists(OUT):
    os.remove(OUT)
db = sqlite3.connect(OUT)
db.execute("CREATE TABLE android_metadata (locale TEXT)")
db.execute("INSERT INTO android_metadata VALUES ('zh_CN')")
for ddl in (SONG, SINGER, DEMAND, FINISHED, IMAGE_SCORE, MUSIC_SCORE, MODULE, HEAT, DOWNLOAD):
    db.execute(ddl)
db.executemany("INSERT INTO singer VALUES (?,?,?,?,?,?)", [s + (T,) for s in SINGERS])
for n, name, ac, singers, lang, typ, temp, dl, fav, cr, ed in SONGS:
    db.execute("INSERT INTO song (number, mtv_or_vcd, acronym, acronym_length, language_id, type_id, name, singer_names,"
               " temperature, favorite, download, download_time, copy_right, status, format, create_time, update_time,"
               " edition) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
               (n, 'DVD', ac, len(ac), lang, typ, name, singers, temp, fav, dl, T, cr, 1, 'mpg', T, T, ed))
for n, name, ac, singer, typ, pitch, grade, dl in MUSIC_SCORES:
    db.execute("INSERT INTO music_score (number, status, copy_right, tempo, m_time, pitch, type, type_name, name, acronym,"
               " singer, grade, download, format, update_time) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
               (n, 1, 1, 80, 4, pitch, typ, None, name, ac, singer, grade, dl, 'mp4', T))
for n, name, ac, singer, typ, pitch, grade, dl, count in IMAGE_SCORES:
    db.execute("INSERT INTO image_score (number, status, copy_right, type, image_count, tempo, m_time, pitch, name,"
               " acronym, singer, grade, download, format, update_time) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
               (n, 1, 1, typ, count, 80, 4, pitch, name, ac, singer, grade, dl, 'jpg', T))
db.executemany("INSERT INTO song_module_item (status, song_number, song_name, song_module_id, update_time)"
               " VALUES (1, ?, ?, ?, ?)", [(10003, '青花瓷', 1, T), (10007, '海阔天空', 1, T), (10008, '演员', 2, T)])
db.commit()
db.execute("VACUUM")
db.close()
