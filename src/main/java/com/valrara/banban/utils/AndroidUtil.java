/*
 * Small helpers that work through the Context from MyApplication: leaving the app, reading the
 * installed version code and choosing a cache folder.
 */
package com.valrara.banban.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.valrara.banban.managers.MyApplication;

import java.io.File;

public class AndroidUtil {

    /**
     * Leaves the app: every open activity is finished.
     */
    public static void exit() {
        MyApplication.finishAllActivities();
    }

    /**
     * The installed versionCode, or 0 when the package can't be read.
     */
    public static int getAppVersion() {
        Context context = MyApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The app reading its own package is not expected to fail; if it does, the trace is
            // printed and the method falls through to return 0.
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * A folder named uniqueName in the external cache when external storage is mounted, else in
     * the internal cache.
     */
    public File getDiskCacheDir(String uniqueName) {
        Context context = MyApplication.getContext();
        String cachePath;
        // getExternalCacheDir can still return null while media is mounted, so both checks are
        // needed before getPath is called on it.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && context.getExternalCacheDir() != null) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        // Only a File path is built here and nothing is created on disk. For example, uniqueName
        // "thumbs" gives <cache dir>/thumbs.
        return new File(cachePath + File.separator + uniqueName);
    }
}
