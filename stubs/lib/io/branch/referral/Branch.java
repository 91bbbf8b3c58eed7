package io.branch.referral;

import android.content.Context;

/**
 * Stand-in for the Branch deep-linking and attribution SDK (an attribution service, not rebuilt
 * here): it keeps the key the app starts it with and sends nothing.
 */
public class Branch {

    private static Branch instance;
    private static boolean logging;

    public final String branchKey;

    private Branch(String branchKey) {
        this.branchKey = branchKey;
    }

    public static void enableLogging() {
        logging = true;
    }

    public static synchronized Branch getAutoInstance(Context context, String branchKey) {
        if (instance == null) instance = new Branch(branchKey);
        return instance;
    }
}
