/*
 * Static helpers that work on plain file paths. They split a path into its name and extension, and
 * classify files by comparing the lower-cased extension against fixed lists. They also delete
 * single files or whole trees, unpack a zip under a directory, and read or write a whole file at
 * once. Failures never throw out of these helpers: they are logged through LogUtils and reported
 * as false or null.
 */
package com.galralor.commons.util;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {

    private static final String TAG = FileUtils.class.getSimpleName();

    /**
     * The lists hold extensions without the dot and in lower case. getExtension lower-cases its
     * result before the lookup, so "CLIP.MP4" matches "mp4".
     */
    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "mkv", "avi", "mpg", "mpeg",
            "vob", "ts", "mov", "wmv", "flv", "rm", "rmvb", "3gp", "m4v", "dat", "webm");
    private static final List<String> PICTURE_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "bmp", "gif", "webp");
    private static final List<String> MUSIC_EXTENSIONS = Arrays.asList("mp3", "wav", "wma", "aac", "flac", "ape",
            "ogg", "m4a", "amr");
    private static final List<String> APP_EXTENSIONS = Arrays.asList("apk");

    /**
     * Last part of the path without its extension.
     */
    public static String getName(String path) {
        return getName(path, false);
    }

    /**
     * Last part of the path, with or without its extension (text after the last dot).
     */
    public static String getName(String path, boolean withExtension) {
        // Null and empty input come back unchanged.
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        String name = new File(path).getName();
        if (!withExtension) {
            int index = name.lastIndexOf('.');
            // Only a dot after the first character counts as an extension, so ".nomedia" stays
            // ".nomedia", while "a.tar.gz" becomes "a.tar".
            if (index > 0) {
                name = name.substring(0, index);
            }
        }
        return name;
    }

    public static boolean isVideoFile(String path) {
        return VIDEO_EXTENSIONS.contains(getExtension(path));
    }

    public static boolean isPictureFile(String path) {
        return PICTURE_EXTENSIONS.contains(getExtension(path));
    }

    public static boolean isMusicFile(String path) {
        return MUSIC_EXTENSIONS.contains(getExtension(path));
    }

    public static boolean isAppFile(String path) {
        return APP_EXTENSIONS.contains(getExtension(path));
    }

    private static String getExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String name = new File(path).getName();
        int index = name.lastIndexOf('.');
        // A name with no dot gives "", which is in none of the lists. Unlike getName, a leading
        // dot counts here, so ".mp4" yields "mp4".
        return index < 0 ? "" : name.substring(index + 1).toLowerCase(Locale.ROOT);
    }

    public static boolean deleteFile(String path) {
        return !TextUtils.isEmpty(path) && deleteFile(new File(path));
    }

    /**
     * Deletes one file; true when it is gone afterwards (also when it did not exist).
     */
    public static boolean deleteFile(File file) {
        if (file == null) {
            return false;
        }
        // A missing file counts as success; delete() only runs when the file exists.
        return !file.exists() || file.delete();
    }

    /**
     * Deletes a file, or a directory with everything in it; true when all of it is gone.
     */
    public static boolean deleteFiles(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        boolean result = true;
        if (file.isDirectory()) {
            // listFiles() can return null, for example on an I/O error. The children are then
            // skipped, and deleting the directory itself fails if it still has content.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    result &= deleteFiles(child);
                }
            }
        }
        // delete() is the left operand, so it is attempted even when a child failed. The result is
        // false if either the child deletions or this delete failed.
        return file.delete() && result;
    }

    /**
     * Unpacks the zip into the directory; entries that would land outside it are refused.
     */
    public static boolean unzipFile(File zipFile, String destDir) {
        if (zipFile == null || !zipFile.exists() || TextUtils.isEmpty(destDir)) {
            return false;
        }
        try (ZipInputStream zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)))) {
            File dir = new File(destDir);
            // Canonical paths resolve ".." and links, so an entry such as "../x" ends up outside.
            // The trailing separator keeps a sibling such as "/data/out2" from passing a prefix
            // test against "/data/out".
            String dirPath = dir.getCanonicalPath() + File.separator;
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File target = new File(dir, entry.getName());
                if (!target.getCanonicalPath().startsWith(dirPath)) {
                    LogUtils.error(TAG, "Bad zip entry: " + entry.getName());
                    // Extraction stops at the first refused entry, and entries written before it
                    // stay on disk.
                    return false;
                }
                if (entry.isDirectory()) {
                    // An existing directory is accepted; mkdirs runs only when the directory is
                    // missing.
                    if (!target.isDirectory() && !target.mkdirs()) {
                        return false;
                    }
                    continue;
                }
                File parent = target.getParentFile();
                // Parent directories are created here because a file entry can appear without a
                // directory entry before it.
                if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                    return false;
                }
                try (OutputStream out = new FileOutputStream(target)) {
                    int len;
                    // On a ZipInputStream, read() returns -1 at the end of the current entry, not
                    // the whole archive. The same buffer is reused for every entry.
                    while ((len = zis.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            LogUtils.error(TAG, "Failed to unzip " + zipFile, e);
            return false;
        }
    }

    /**
     * The whole file, or null when it cannot be read.
     */
    public static byte[] readData(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        // The array is sized from file.length() before reading begins.
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int offset = 0;
            int len;
            // A single read may return fewer bytes than requested, so the loop continues until the
            // array is full or the stream ends.
            while (offset < data.length && (len = in.read(data, offset, data.length - offset)) != -1) {
                offset += len;
            }
            // If the file shrank while it was being read, for example length 100 but only 60 bytes
            // read, a 60-byte copy is returned.
            return offset == data.length ? data : Arrays.copyOf(data, offset);
        } catch (IOException e) {
            LogUtils.error(TAG, "Failed to read " + path, e);
            return null;
        }
    }

    /**
     * Replaces the file's content with data.
     */
    public static boolean writeData(String path, byte[] data) {
        // Opening the stream creates the file or truncates an existing one. Its parent directory
        // must already exist.
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            LogUtils.error(TAG, "Failed to write " + path, e);
            return false;
        }
    }
}
