package com.garderio.anxinzhuang.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Clears the app's cache: the internal cache dir (which also holds the image cache) and the
 * external one when storage is mounted.
 */
public class DataCleanManager {

    private DataCleanManager() {
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /** Deletes everything inside dir, keeping dir itself. */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
