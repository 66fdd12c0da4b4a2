/*
 * Reports free and total space on internal and external storage as readable strings. Each size is
 * StatFs block count times block size in bytes, passed to formatSize. The external variants return
 * null when that storage is not mounted.
 */
package com.velmevex.sebit.Utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class DeviceUtils {

    /**
     * True only for the MEDIA_MOUNTED state, so a read-only mount also gives false.
     */
    public static boolean externalMemoryAvailable() {
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }

    public static String getAvailableInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();

        return formatSize(availableBlocks * blockSize);
    }

    public static String getTotalInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();

        return formatSize(totalBlocks * blockSize);
    }

    /**
     * Returns null instead of a size when external storage is not mounted, so callers must check
     * for it.
     */
    public static String getAvailableExternalMemorySize() {
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();

            return formatSize(availableBlocks * blockSize);
        }

        return null;
    }

    public static String getTotalExternalMemorySize() {
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long totalBlocks = stat.getBlockCountLong();

            return formatSize(totalBlocks * blockSize);
        }

        return null;
    }

    /**
     * Divides by 1024 at most twice with truncating division, so MB is the largest unit and any
     * fraction is dropped. For example, 5368709120 bytes becomes 5242880 KB, then 5120 MB, giving
     * 5,120MB. Sizes below 1024 get no suffix, so 512 stays 512.
     */
    public static String formatSize(long size) {
        String suffix = null;

        if (size >= 1024) {
            suffix = "KB";
            size /= 1024;
            if (size >= 1024) {
                suffix = "MB";
                size /= 1024;
            }
        }

        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

        // Commas go in every three digits, counting from the right. Working right to left keeps
        // the lower offsets valid after each insert.
        int commaOffset = resultBuffer.length() - 3;
        while (commaOffset > 0) {
            resultBuffer.insert(commaOffset, ',');
            commaOffset -= 3;
        }

        if (suffix != null) resultBuffer.append(suffix);
        return resultBuffer.toString();
    }

}
