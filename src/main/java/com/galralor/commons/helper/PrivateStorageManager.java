/*
 * Stateless singleton whose read maps a key to a file directly under PRIVATE_STORAGE_DIR and
 * returns that file's first line.
 */
package com.galralor.commons.helper;

import android.text.TextUtils;

import com.galralor.commons.util.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads the values the factory writes into the device's private storage (one file per key, e.g.
 * "sn", under PRIVATE_STORAGE_DIR). A device without that storage has no values: read returns
 * null.
 */
public class PrivateStorageManager {

    private static final String TAG = PrivateStorageManager.class.getSimpleName();

    public static final String PRIVATE_STORAGE_DIR = "/private";

    private static volatile PrivateStorageManager mInstance;

    private PrivateStorageManager() {
    }

    public static PrivateStorageManager getInstance() {
        if (mInstance == null) {
            synchronized (PrivateStorageManager.class) {
                if (mInstance == null) {
                    mInstance = new PrivateStorageManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * The first line of the key's file, trimmed; null when the key was never written.
     */
    public String read(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        File file = new File(PRIVATE_STORAGE_DIR, key);
        // A missing file, a directory or an unreadable file all give null, the same as a key that
        // was never written.
        if (!file.isFile() || !file.canRead()) {
            return null;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line = reader.readLine();
            // Only the first line counts. An empty file gives null, and a line of only spaces
            // gives an empty string.
            return line == null ? null : line.trim();
        } catch (IOException e) {
            // Read errors are logged and reported as null, so callers cannot tell them apart from
            // an absent key.
            LogUtils.error(TAG, "Failed to read private storage " + key, e);
            return null;
        }
    }
}
