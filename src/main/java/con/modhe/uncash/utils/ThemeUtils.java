package con.modhe.uncash.utils;

import android.content.Context;

public class ThemeUtils {

    public Context context;

    public ThemeUtils(Context context) {
        this.context = context;
    }

    /**
     * The application's theme resource id; 0 when none is set.
     */
    public int getTheme() {
        return context.getApplicationInfo().theme;
    }
}
