/*
 * Adapter that lets the picture selector library display its images through Glide.
 */
package con.modhe.uncash.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Loads PictureSelector's pictures with Glide. One shared instance serves every selector.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Created on first call; the second null check inside the lock stops two racing threads from
     * each building one.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with ties the load to the given context's lifecycle; the url is passed through
        // unchanged.
        Glide.with(context).load(url).into(imageView);
    }
}
