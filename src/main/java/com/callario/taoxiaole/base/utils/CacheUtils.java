/*
 * Singleton helper that measures and empties the internal cache directory. It also covers the
 * external cache directory while external storage is mounted, and clears the WebView storage and
 * cookies. Sizes are summed recursively over the files. Clearing deletes the contents recursively
 * but keeps the cache directories themselves.
 */
package com.callario.taoxiaole.base.utils;

import android.content.Context;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import java.io.File;
import java.math.BigDecimal;

/** The app's cache: its size, clearing it, and clearing what the web pages keep. */
public class CacheUtils {
    private static CacheUtils instance;

    public static synchronized CacheUtils getInstance() {
        if (instance == null) {
            instance = new CacheUtils();
        }
        return instance;
    }

    /** The size of the cache folders, as "0K", "12.5K", "3.2M" or "1.1GB". */
    public String getTotalCacheSize(Context context) {
        // The internal cache always counts; the external one only while storage is mounted.
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /** Empties the cache folders and the web pages' stored data. */
    public void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
        clearWebViewCacheData();
    }

    /** Clears the web pages' storage and cookies, so changed pages load anew. */
    public void clearWebViewCacheData() {
        WebStorage.getInstance().deleteAllData();
        // Passing a null callback means the removal runs without reporting back.
        CookieManager.getInstance().removeAllCookies(null);
    }

    private static long getFolderSize(File file) {
        // A null directory, such as an unavailable external cache, or a missing path counts as 0
        // bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            // listFiles returns null for a plain file or an unreadable directory, so the path's
            // own length is used.
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // A null dir or a plain file gives no children, so nothing is deleted.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children go first, because File.delete fails on a non-empty directory.
            deleteContents(child);
            child.delete();
        }
    }

    private static String getFormatSize(double size) {
        String[] units = {"K", "M", "GB", "TB"};
        // The size arrives in bytes; anything below 1024 bytes is reported as "0K".
        double value = size / 1024;
        if (value < 1) {
            return "0K";
        }
        int unit = 0;
        // Divides while the value is at least 1024 and a larger unit exists, e.g. 3,355,443 bytes
        // gives 3276.8K and then 3.2M; TB is the cap.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Rounds half up to two decimals and drops trailing zeros: 12.50 becomes "12.5K" and 2.00
        // becomes "2M".
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + units[unit];
    }
}
