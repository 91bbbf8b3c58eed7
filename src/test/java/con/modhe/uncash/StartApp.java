/*
 * Walks the app from SplashActivity, following each activity the current one leads to, until a
 * MainActivity is reached or no next one is found; then prints that screen's visible texts and
 * renders its window into target/main-screen.png.
 */
package con.modhe.uncash;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import con.modhe.uncash.ui.main.MainActivity;
import con.modhe.uncash.ui.splash.SplashActivity;

import static org.junit.Assert.assertTrue;

/**
 * The README's start command: launches the launcher activity on the server stand-in, follows the
 * screens it opens to the main screen, prints its texts and saves a picture of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestSupport {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        while (!(screen instanceof MainActivity)) {
            Activity next = follow(screen);
            // A null from follow ends the walk early; the texts and picture are still produced for
            // the last screen reached, and only the assertion at the end fails.
            if (next == null) break;
            screen = next;
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        View root = screen.getWindow().getDecorView();
        for (String text : visibleTexts(root)) System.out.println("  " + text);
        // Math.max keeps both sides at least 1 pixel, because createBitmap throws on a zero width
        // or height, as for a view not yet laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
        assertTrue(screen instanceof MainActivity);
    }
}
