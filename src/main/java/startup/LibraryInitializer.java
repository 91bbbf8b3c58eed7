package startup;

import android.content.Context;

import io.reactivex.plugins.RxJavaPlugins;

import logging.LogUtils;

/**
 * Library set-up done once at start. RxJava errors that no subscriber can take any more (for
 * example after a screen was closed) are logged instead of ending the app.
 */
public class LibraryInitializer {

    public static void init(Context context) {
        RxJavaPlugins.setErrorHandler(throwable -> LogUtils.log("RxJava: " + throwable));
    }
}
