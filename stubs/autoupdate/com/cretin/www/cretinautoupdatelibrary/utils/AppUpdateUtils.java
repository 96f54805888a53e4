/*
 * Stand-in for the cretin auto-update library (com.cretin.www.cretinautoupdatelibrary): only what the app calls.
 */
package com.cretin.www.cretinautoupdatelibrary.utils;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.cretin.www.cretinautoupdatelibrary.UpdateActivity;
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;

/**
 * Compares an offered version with the installed one and, when it is newer, shows
 * {@link UpdateActivity}. Call {@link #init} first.
 */
public class AppUpdateUtils {
    private static final AppUpdateUtils INSTANCE = new AppUpdateUtils();
    private Application app;

    /**
     * The config is ignored in this stub, whereas the library keeps it to drive its update flow.
     */
    public static void init(Application application, UpdateConfig updateConfig) {
        INSTANCE.app = application;
    }

    public static AppUpdateUtils getInstance() {
        return INSTANCE;
    }

    /** The stand-in downloads and caches nothing, so there is nothing to clear. */
    public void clearAllData() {
    }

    public void checkUpdate(DownloadInfo info) {
        int installed;
        try {
            installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (info.getProdVersionCode() > installed) {
            app.startActivity(new Intent(app, UpdateActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(UpdateActivity.NAME, info.getProdVersionName())
                    .putExtra(UpdateActivity.LOG, info.getUpdateLog())
                    .putExtra(UpdateActivity.URL, info.getApkUrl()));
        }
    }
}
