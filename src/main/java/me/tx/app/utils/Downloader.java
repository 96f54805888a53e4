package me.tx.app.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * The stored list of finished downloads.
 */
public class Downloader {

    private static final String KEY = "download-record";

    private final ShareGetter share;

    public Downloader(Context context) {
        share = new ShareGetter(context);
    }

    /** Called once a download has finished. */
    public interface IFinish {
        void finish();
    }

    /** True when a download of vid is recorded. */
    public boolean hasVideoId(String vid) {
        for (DownloadInfo info : getDownloadRecord()) {
            if (info.vid.equals(vid)) return true;
        }
        return false;
    }

    /** The recorded downloads, oldest first. */
    public List<DownloadInfo> getDownloadRecord() {
        String json = share.Read(KEY);
        return JSON.parseArray(json.isEmpty() ? "[]" : json, DownloadInfo.class);
    }

    /** Appends a finished download to the record. */
    public void addRecord(DownloadInfo info) {
        synchronized (Downloader.class) {
            List<DownloadInfo> list = getDownloadRecord();
            list.add(info);
            share.Write(KEY, JSON.toJSONString(list));
        }
    }
}
