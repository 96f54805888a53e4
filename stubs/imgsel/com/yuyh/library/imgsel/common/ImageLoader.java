/*
 * Stand-in for the yuyh image selector library (com.yuyh.library.imgsel): only what the app calls.
 */
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows the thumbnail of an image file in the picker.
 */
public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
