package com.qw1000.xinli.utils;

import android.content.Context;

import java.io.File;

/**
 * Wipes the app's stored data: preferences (the saved user included, so it logs the user out),
 * caches, files, databases and the external cache with the downloads.
 */
public class DataCleanManager {

    public static void cleanApplicationData(Context context) {
        File prefs = new File(context.getApplicationInfo().dataDir, "shared_prefs");
        String[] names = prefs.list();
        if (names != null) {
            for (String name : names) {
                if (name.endsWith(".xml")) {
                    // Clearing through the API empties the in-memory copy as well as the file.
                    context.getSharedPreferences(name.substring(0, name.length() - 4), Context.MODE_PRIVATE).edit().clear().commit();
                }
            }
        }
        deleteContents(prefs);
        deleteContents(context.getCacheDir());
        deleteContents(context.getFilesDir());
        deleteContents(new File(context.getApplicationInfo().dataDir, "databases"));
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteContents(file);
            file.delete();
        }
    }
}
