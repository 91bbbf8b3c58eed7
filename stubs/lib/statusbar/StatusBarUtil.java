package statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for a status-bar colour library (a small stand-in): paints the window's status bar.
 * alpha (0..255) is how much black is laid over the colour; 0 keeps the colour as given.
 */
public class StatusBarUtil {

    public static void setColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(darken(color, alpha));
    }

    /**
     * Same colour as {@link #setColor}, and the content view keeps clear of the status bar.
     */
    public static void setColorFitContent(Activity activity, int color, int alpha) {
        setColor(activity, color, alpha);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content == null ? null : content.getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(true);
        }
    }

    static int darken(int color, int alpha) {
        float keep = 1f - Math.max(0, Math.min(255, alpha)) / 255f;
        return Color.argb(255, (int) (Color.red(color) * keep + 0.5f),
                (int) (Color.green(color) * keep + 0.5f), (int) (Color.blue(color) * keep + 0.5f));
    }
}
