/*
 * Build configuration lookups: the channel comes from a string resource and a key from the
 * application's manifest meta-data.
 */
package con.modhe.uncash.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import con.modhe.uncash.R;

public class ChannelUtil {

    /**
     * The distribution channel this build was made for.
     */
    public static String getChannel(Context context) {
        // Fixed by the resources packed into the build, so it changes only with a different build.
        return context.getString(R.string.UMENG_CHANNEL_VALUE);
    }

    /**
     * The manifest meta-data "io.branch.sdk.BranchKey", or "" when absent.
     */
    public static String getBranchKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A failed lookup, a missing meta-data bundle or a missing key all end in the empty
            // string below rather than null.
            if (info.metaData != null && info.metaData.getString("io.branch.sdk.BranchKey") != null) {
                return info.metaData.getString("io.branch.sdk.BranchKey");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
