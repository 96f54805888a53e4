package me.tx.app.utils;

/**
 * One download: set vid, url, path (target folder) and extraName (title) before downloading;
 * saveLocalPath is the saved file.
 */
public class DownloadInfo {
    public String vid = "";
    public String url = "";
    public String path = "";
    public String extraName = "";
    public String saveLocalPath = "";
}
