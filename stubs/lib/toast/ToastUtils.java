/*
 * show throws IllegalStateException before init(Application); off the main thread, it posts the
 * toast to the main looper.
 */
package toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Stand-in for a toast helper library (a small stand-in): shows a short android.widget.Toast,
 * always on the main thread, from any thread.
 */
public class ToastUtils {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void show(int resId) {
        show(checkInit().getText(resId));
    }

    public static void show(final CharSequence text) {
        final Application app = checkInit();
        Runnable toast = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }

    private static Application checkInit() {
        if (application == null) {
            throw new IllegalStateException("ToastUtils.init(Application) was not called");
        }
        return application;
    }
}
