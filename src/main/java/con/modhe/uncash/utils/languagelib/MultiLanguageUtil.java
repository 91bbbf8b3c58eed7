package con.modhe.uncash.utils.languagelib;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The in-app language. The chosen type is saved; activities wrap their base context with it
 * (attachBaseContext), so screens started afterwards use it.
 */
public class MultiLanguageUtil {

    public static final int LANGUAGE_FOLLOW_SYSTEM = 0;
    public static final int LANGUAGE_ENGLISH = 1;

    private static final String PREFS = "uncash_language";
    private static final String KEY_TYPE = "languageType";

    private static MultiLanguageUtil instance;

    public Context context;

    public MultiLanguageUtil(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        instance = new MultiLanguageUtil(context.getApplicationContext());
        instance.applyTo(instance.context.getResources());
    }

    public static MultiLanguageUtil getInstance() {
        if (instance == null) {
            throw new IllegalStateException("MultiLanguageUtil.init was not called");
        }
        return instance;
    }

    public int getLanguageType() {
        return savedType(context);
    }

    /**
     * Saves the type and applies it to the application's resources.
     */
    public void updateLanguage(int type) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_TYPE, type).commit();
        applyTo(context.getResources());
    }

    /**
     * base, or base set to the saved language when one was chosen.
     */
    public static Context attachBaseContext(Context base) {
        Locale locale = localeOf(savedType(base));
        if (locale == null) {
            return base;
        }
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        return base.createConfigurationContext(config);
    }

    private static int savedType(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_TYPE, LANGUAGE_FOLLOW_SYSTEM);
    }

    private static Locale localeOf(int type) {
        return type == LANGUAGE_ENGLISH ? Locale.ENGLISH : null;
    }

    @SuppressWarnings("deprecation")
    private void applyTo(Resources resources) {
        Locale locale = localeOf(savedType(context));
        if (locale != null) {
            Configuration config = new Configuration(resources.getConfiguration());
            config.setLocale(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }
}
