/*
 * Stand-in for the yuyh image selector library (com.yuyh.library.imgsel): only what the app calls.
 */
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

/**
 * Opens the picker ({@link PickerActivity}). The caller gets RESULT_OK with the chosen absolute
 * paths in the "result" String ArrayList extra.
 */
public class ISNav {
    private static final ISNav INSTANCE = new ISNav();
    ImageLoader imageLoader;
    ISListConfig config;

    public static ISNav getInstance() {
        return INSTANCE;
    }

    public void init(ImageLoader loader) {
        imageLoader = loader;
    }

    public void toListActivity(Activity source, ISListConfig config, int requestCode) {
        this.config = config;
        source.startActivityForResult(new Intent(source, PickerActivity.class), requestCode);
    }
}
