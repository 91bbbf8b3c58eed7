package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Stand-in for PictureSelector 2's camera screen (the camera is a device): it "takes" one picture,
 * a plain image written to a file, shows it through the image engine, compresses a smaller copy
 * when asked, and returns it.
 */
public class PictureCameraActivity extends Activity {

    static ImageEngine imageEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(PictureSelectionModel.EXTRA_THEME, 0);
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
        try {
            long time = System.currentTimeMillis();
            // The real PictureSelector camera screen captures a photo with the device camera; this
            // stub instead makes a fixed 640x400 solid-colour bitmap, and its compressed copy is
            // always 320x200 at quality 70.
            Bitmap shot = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
            shot.eraseColor(Color.rgb(70, 110, 160));
            File picture = write(shot, new File(getCacheDir(), "IMG_" + time + ".jpg"), 95);
            LocalMedia media = new LocalMedia(picture.getAbsolutePath());
            if (getIntent().getBooleanExtra(PictureSelectionModel.EXTRA_COMPRESS, false)) {
                Bitmap small = Bitmap.createScaledBitmap(shot, 320, 200, true);
                media.setCompressPath(write(small, new File(getCacheDir(), "CMP_" + time + ".jpg"), 70).getAbsolutePath());
            }
            if (imageEngine != null) {
                ImageView preview = new ImageView(this);
                setContentView(preview);
                imageEngine.loadImage(this, media.getPath(), preview);
            }
            ArrayList<LocalMedia> result = new ArrayList<>();
            result.add(media);
            setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT, result));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static File write(Bitmap bitmap, File file, int quality) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return file;
    }
}
