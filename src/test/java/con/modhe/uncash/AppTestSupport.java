package con.modhe.uncash;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;

import con.modhe.uncash.ui.profile.activity.LoginActivity;
import con.modhe.uncash.utils.http.HttpManager;

import stubserver.StubServer;

/** Starts the server stand-in for a test class, points the app at it, and follows screens. */
public abstract class AppTestSupport {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        System.setProperty("uncash.server", server.origin());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("uncash.server");
    }

    @Before
    public void freshEventBus() {
        // Activities of earlier tests never reach onDestroy; a fresh bus keeps them from receiving events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** A request still running must not come back during the next test. */
    @After
    public void drain() {
        settle();
    }

    /**
     * Lets the app's requests finish: runs the main looper until no request has been running for a
     * while (long enough for a picture load too). Call it after each click as well: ButterKnife
     * ignores further clicks until the main looper has run.
     */
    public static void settle() {
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        Dispatcher calls = HttpManager.getInstance().client().dispatcher();
        long end = System.currentTimeMillis() + 20000;
        for (int quiet = 0; quiet < 15 && System.currentTimeMillis() < end; ) {
            looper.idle();
            quiet = calls.runningCallsCount() > 0 ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        looper.idle();
    }

    /** Starts the activity that {@code from} asked for last, or returns null. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null) return null;
        Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        settle();
        return activity;
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Logs in through the login screen with the SMS code the server stand-in sent. */
    public static LoginActivity login(String phone) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.etPhone.setText(phone);
        login.tvGetCode.performClick();
        settle();
        login.etSmsCode.setText(server.lastSmsCode("91" + phone));
        login.tvNext.performClick();
        settle();
        return login;
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Texts of the shown TextViews under {@code view}, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
