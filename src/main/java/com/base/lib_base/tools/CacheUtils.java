package com.base.lib_base.tools;

import android.content.Context;

import java.io.File;

public class CacheUtils {
    /** Deletes everything under the app's internal cache folder, keeping the folder. */
    public static void cleanInternalCache(Context context) {
        deleteChildren(context.getCacheDir());
    }

    private static void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) deleteChildren(child);
            child.delete();
        }
    }
}
