/*
 * forResult starts PictureCameraActivity with only the compress flag and theme as extras;
 * maxSelectNum and mimeType are stored but never read in this stub.
 */
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.engine.ImageEngine;

/** Stand-in for PictureSelector 2's camera options: collects them and starts the camera screen. */
public class PictureSelectionModel {

    static final String EXTRA_COMPRESS = "picture.compress";
    static final String EXTRA_THEME = "picture.theme";

    private final PictureSelector selector;
    private final int mimeType;
    private int maxSelectNum = 1;
    private boolean compress;
    private int themeId;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        PictureCameraActivity.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel theme(int themeId) {
        this.themeId = themeId;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(selector.activity, PictureCameraActivity.class)
                .putExtra(EXTRA_COMPRESS, compress)
                .putExtra(EXTRA_THEME, themeId);
        selector.activity.startActivityForResult(intent, requestCode);
    }
}
