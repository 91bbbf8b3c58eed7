package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector 2 (the camera is a device): opens {@link PictureCameraActivity},
 * which hands back a picture file, and reads the pictures from its result.
 */
public class PictureSelector {

    static final String EXTRA_RESULT = "picture.result";

    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data == null || data.getSerializableExtra(EXTRA_RESULT) == null) return new ArrayList<>();
        return (List<LocalMedia>) data.getSerializableExtra(EXTRA_RESULT);
    }
}
