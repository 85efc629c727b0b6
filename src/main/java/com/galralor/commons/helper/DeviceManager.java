/*
 * Answers storage questions from the StorageManager volume list and from path patterns:
 * getMountedDevices lists mounted volume paths, and the is... checks classify a path as internal,
 * SD card or USB. The platform checks match name prefixes against ro.board.platform, read through
 * SystemPropertiesUtils, or against Build.HARDWARE.
 */
package com.galralor.commons.helper;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;

import com.galralor.commons.util.SystemPropertiesUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Mounted storage (internal card, external SD card, USB) and the chip the box is built on.
 */
public class DeviceManager {

    private static final String TAG = DeviceManager.class.getSimpleName();

    private static final String PROPERTY_BOARD_PLATFORM = "ro.board.platform";

    /**
     * Paths of the mounted storage volumes, primary (internal) one first as the system lists it.
     */
    public static List<String> getMountedDevices(Context context) {
        List<String> devices = new ArrayList<>();
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        if (storageManager != null) {
            for (StorageVolume volume : storageManager.getStorageVolumes()) {
                String path = volume.getPath();
                // Skips volumes without a path or not in the MEDIA_MOUNTED state, and any path
                // already added.
                if (!TextUtils.isEmpty(path) && Environment.MEDIA_MOUNTED.equals(volume.getState())
                        && !devices.contains(path)) {
                    devices.add(path);
                }
            }
        }
        return devices;
    }

    /**
     * True when the path is a mounted volume or lies inside one.
     */
    public static boolean isDeviceMounted(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        for (String device : getMountedDevices(context)) {
            // The separator check stops a prefix match on a sibling: with /storage/usb1 mounted,
            // /storage/usb1/a matches but /storage/usb10/a does not.
            if (path.equals(device) || path.startsWith(device + File.separator)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The built-in storage (primary external storage, /sdcard).
     */
    public static boolean isInternalCard(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        String primary = Environment.getExternalStorageDirectory().getPath();
        // Prefix checks only, so any path under these roots counts, e.g.
        // /storage/emulated/0/Movies.
        return path.startsWith(primary) || path.startsWith("/storage/emulated")
                || path.startsWith("/storage/self") || path.startsWith("/sdcard")
                || path.startsWith("/mnt/sdcard") || path.startsWith("/mnt/internal_sd");
    }

    /**
     * A removable SD card, told by its mount point (extsd, external_sd, sdcard1 …).
     */
    public static boolean isExternalCard(String path) {
        // Internal is tested first because /sdcard and /mnt/sdcard contain sdcard. For example,
        // /mnt/extsd/x is external and /sdcard/x is not.
        if (TextUtils.isEmpty(path) || isInternalCard(path)) {
            return false;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        return lower.contains("extsd") || lower.contains("external_sd") || lower.contains("ext_sd")
                || lower.contains("sdcard");
    }

    /**
     * A USB disk, told by its mount point (usb, usbhost, udisk …).
     */
    public static boolean isUsb(String path) {
        if (TextUtils.isEmpty(path) || isInternalCard(path)) {
            return false;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        return lower.contains("usb") || lower.contains("udisk");
    }

    /**
     * Like isUsb(path), and also a removable volume under a neutral name (/storage/XXXX-XXXX) that
     * the system does not describe as an SD card.
     */
    public static boolean isUsb(Context context, String path) {
        if (isUsb(path)) {
            return true;
        }
        // Paths already known as internal or SD card stop here, so only unclassified names reach
        // the volume lookup.
        if (TextUtils.isEmpty(path) || isInternalCard(path) || isExternalCard(path)) {
            return false;
        }
        StorageVolume volume = getStorageVolume(context, path);
        // By this rule, a path under no volume, or on a volume the system does not mark removable,
        // is never USB.
        if (volume == null || !volume.isRemovable()) {
            return false;
        }
        String description = volume.getDescription(context);
        // Example: a removable /storage/1A2B-3C4D described as USB drive counts as USB, and one
        // described as SD card does not. An empty description also counts as USB.
        return TextUtils.isEmpty(description)
                || !description.toUpperCase(Locale.ROOT).contains("SD");
    }

    /**
     * The name the system gives the USB volume (its label), or the last part of its path.
     */
    public static String getUsbDeviceAlias(Context context, String path) {
        // Takes the volume containing the path, not only one whose root equals it, so a file
        // inside the disk gives the disk's label.
        StorageVolume volume = getStorageVolume(context, path);
        if (volume != null) {
            String description = volume.getDescription(context);
            if (!TextUtils.isEmpty(description)) {
                return description;
            }
        }
        // Fallback for a path under no volume or on an unlabelled one: /storage/1A2B-3C4D gives
        // 1A2B-3C4D, and an empty path gives an empty string.
        return TextUtils.isEmpty(path) ? "" : new File(path).getName();
    }

    private static StorageVolume getStorageVolume(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        if (storageManager == null) {
            return null;
        }
        // Returns the first volume, in the system's order, whose root equals the path or contains
        // it, using the same separator rule as isDeviceMounted.
        for (StorageVolume volume : storageManager.getStorageVolumes()) {
            String volumePath = volume.getPath();
            if (!TextUtils.isEmpty(volumePath)
                    && (path.equals(volumePath) || path.startsWith(volumePath + File.separator))) {
                return volume;
            }
        }
        return null;
    }

    // 芯片平台：ro.board.platform（如 sun8iw11p1、rk312x）或 Build.HARDWARE

    private static boolean isPlatform(String... names) {
        // Both sources are lowercased and read on every call, so the names passed in must be
        // lowercase to match.
        String platform = SystemPropertiesUtils.getString(PROPERTY_BOARD_PLATFORM, "")
                .toLowerCase(Locale.ROOT);
        String hardware = Build.HARDWARE == null ? "" : Build.HARDWARE.toLowerCase(Locale.ROOT);
        for (String name : names) {
            // A match on either source is enough, e.g. isRK3128 holds for platform rk312x as well
            // as for hardware rk3126.
            if (platform.startsWith(name) || hardware.startsWith(name)) {
                return true;
            }
        }
        return false;
    }

    /** Allwinner V40 (sun8iw11). */
    public static boolean isV40() {
        return isPlatform("sun8iw11");
    }

    /** Allwinner H3 (sun8iw7). */
    public static boolean isH3() {
        return isPlatform("sun8iw7");
    }

    public static boolean isRK3128() {
        return isPlatform("rk312x", "rk3128", "rk3126");
    }

    public static boolean isRK3229() {
        return isPlatform("rk322x", "rk3229", "rk3228");
    }

    public static boolean isRK3568() {
        return isPlatform("rk356x", "rk3568", "rk3566");
    }
}
