package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for PictureSelector 2's image loader hook: shows a picture file in a view. */
public interface ImageEngine {

    void loadImage(Context context, String url, ImageView imageView);
}
