/*
 * Stand-in for the cretin auto-update library (com.cretin.www.cretinautoupdatelibrary): only what the app calls.
 */
package com.cretin.www.cretinautoupdatelibrary.model;

/**
 * The offered version: its code and name, the update log and the APK URL. File size and the force
 * flag are not used.
 */
public class DownloadInfo {
    private String apkUrl;
    private String updateLog;
    private String prodVersionName;
    private int prodVersionCode;

    /**
     * The file size is dropped in this stub, whereas the library's model keeps it.
     */
    public void setFileSize(long fileSize) {
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setForceUpdateFlag(int forceUpdateFlag) {
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public String getProdVersionName() {
        return prodVersionName;
    }

    public void setProdVersionName(String prodVersionName) {
        this.prodVersionName = prodVersionName;
    }

    public int getProdVersionCode() {
        return prodVersionCode;
    }

    public void setProdVersionCode(int prodVersionCode) {
        this.prodVersionCode = prodVersionCode;
    }
}
