/*
 * Writes debug-level messages to the platform log under one fixed tag.
 */
package logging;

import android.util.Log;

public class LogUtils {

    public static final String TAG = "uncash";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
