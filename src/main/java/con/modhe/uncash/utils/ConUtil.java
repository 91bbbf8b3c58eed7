package con.modhe.uncash.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Device identifiers.
 */
public class ConUtil {

    /**
     * The installation's own id (see UserManager.getImei).
     */
    public static String getUUIDString(Context context) {
        return UserManager.getImei(context);
    }

    /**
     * The system's ANDROID_ID; may be null.
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
