package ai.advance.liveness.lib;

import android.app.Application;
import android.text.TextUtils;

/**
 * Stand-in for the face-liveness SDK's entry point (a small stand-in; the detection is done by a
 * camera device that is not here): it keeps the keys and market the app sets it up with.
 */
public class GuardianLivenessDetectionSDK {

    public static Application application;
    public static String accessKey;
    public static String secretKey;
    public static Market market;

    public static void init(Application app, String accessKey, String secretKey, Market market) {
        GuardianLivenessDetectionSDK.application = app;
        GuardianLivenessDetectionSDK.accessKey = accessKey;
        GuardianLivenessDetectionSDK.secretKey = secretKey;
        GuardianLivenessDetectionSDK.market = market;
    }

    public static boolean isInitialized() {
        return application != null && !TextUtils.isEmpty(accessKey) && !TextUtils.isEmpty(secretKey) && market != null;
    }
}
