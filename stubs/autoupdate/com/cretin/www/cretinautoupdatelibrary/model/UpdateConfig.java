/*
 * Stand-in for the cretin auto-update library (com.cretin.www.cretinautoupdatelibrary): only what the app calls.
 */
package com.cretin.www.cretinautoupdatelibrary.model;

/**
 * Update settings. The stand-in neither downloads nor notifies (it shows {@code UpdateActivity},
 * which opens the APK URL), so the values are accepted and ignored.
 */
public class UpdateConfig {
    /**
     * Every setter here ignores its argument and only returns this, whereas the library's config
     * keeps these settings.
     */
    public UpdateConfig setDebug(boolean debug) {
        return this;
    }

    public UpdateConfig setDataSourceType(int dataSourceType) {
        return this;
    }

    public UpdateConfig setShowNotification(boolean showNotification) {
        return this;
    }

    public UpdateConfig setNotificationIconRes(int notificationIconRes) {
        return this;
    }

    public UpdateConfig setUiThemeType(int uiThemeType) {
        return this;
    }

    public UpdateConfig setAutoDownloadBackground(boolean autoDownloadBackground) {
        return this;
    }

    public UpdateConfig setNeedFileMD5Check(boolean needFileMD5Check) {
        return this;
    }
}
