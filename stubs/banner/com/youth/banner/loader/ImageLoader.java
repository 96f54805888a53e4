/*
 * Stand-in for the com.youth.banner library (1.4 API): only what the app calls.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Fills the banner's pages: the banner creates one view per item and hands it here with its item.
 */
public abstract class ImageLoader {

    /** Shows one item (an element of the list given to setImages) in the page's view. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** Makes the view of one page. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
