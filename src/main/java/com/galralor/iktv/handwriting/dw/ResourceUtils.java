/*
 * Static helpers that read a whole raw resource or asset into a byte array. The buffer is sized
 * from available() and filled with a single read call. An exception, zero available bytes or an
 * immediate end of stream all yield null.
 */
package com.galralor.iktv.handwriting.dw;

import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.InputStream;

public final class ResourceUtils {
    private static final String TAG = "ResourceUtils";

    private ResourceUtils() {

    }

    /**
     * A null return covers every failure, including an empty resource; exceptions are printed
     * before returning null.
     */
    public static byte[] readRawData(Resources res, int resId) {
        try {
            InputStream is = res.openRawResource(resId);
            if (is == null) {
                return null;
            }
            int len = is.available();
            if (len <= 0) {
                return null;
            }
            byte[] data = new byte[len];
            if (is.read(data, 0, len) == -1) {
                return null;
            }
            is.close();
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Follows the same steps as readRawData, but opens the data by asset name and returns null on
     * an exception without printing it.
     */
    public static byte[] readAssetData(AssetManager asset, String name) {
        try {
            InputStream is = asset.open(name);
            if (is == null) {
                return null;
            }
            int len = is.available();
            if (len <= 0) {
                return null;
            }
            byte[] data = new byte[len];
            if (is.read(data, 0, len) == -1) {
                return null;
            }
            is.close();
            return data;
        } catch (Exception e) {
            return null;
        }
    }
}
