/*
 * Deletes and measures the app's on-device storage: the cache, files and external cache, plus the
 * databases and shared_prefs folders under the package's data directory. The paths come from the
 * application context captured when the class loads, so MyApplication must already be initialised
 * before first use. Each clear method hands one folder to deleteRecursive, and calculateSizeMb
 * sizes a folder tree in megabytes.
 */
package ddg.purchase.b2b.util;

import android.content.Context;
import android.os.Environment;

import ddg.purchase.b2b.MyApplication;

import java.io.File;

/**
 * Description:缓存管理类
 */
public final class CacheManager {
    private static Context appContext = MyApplication.getInstance().getApplicationContext();
    public static final String databasesPath = "/data/data/" + appContext.getPackageName() + "/databases";
    public static final String sharedPrefsPath = "/data/data/" + appContext.getPackageName() + "/shared_prefs";
    private static CacheManager instance;

    private CacheManager() {}

    public static CacheManager getInstance() {
        if (instance == null)
            instance = new CacheManager();
        return instance;
    }

    public final void clearCache() {
        deleteRecursive(appContext.getCacheDir());
    }

    public final void clearDatabases() {
        deleteRecursive(new File(databasesPath));
    }

    public final void clearSharedPrefs() {
        deleteRecursive(new File(sharedPrefsPath));
    }

    public final void clearFiles() {
        deleteRecursive(appContext.getFilesDir());
    }

    public final void clearExternalCache() {
        // The external cache is touched only while storage is mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursive(appContext.getExternalCacheDir());
        }
    }

    /**
     * Removes only files, descending into subfolders, so the folders themselves stay. A null,
     * missing or non-folder argument does nothing.
     */
    private void deleteRecursive(File f) {
        if (f != null && f.exists() && f.isDirectory()) {
            File[] files = f.listFiles();
            for (File child : files) {
                if (child.isDirectory()) {
                    deleteRecursive(child);
                } else {
                    child.delete();
                }
            }
        }
    }

    public final double calculateSizeMb(File dir) {
        double sum = 0.0;
        // A folder that is missing, or null like an unavailable external cache, counts as 0.
        if (dir == null || !dir.exists()) {
            return sum;
        }
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (File file : files) {
                sum += calculateSizeMb(file);
            }
        } else {
            // Converts bytes to megabytes; for example, 3145728 bytes gives 3.0.
            sum += dir.length() / 1024.0 / 1024.0;
        }
        return sum;
    }
}
