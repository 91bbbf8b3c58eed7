/*
 * Sets up process-wide state when the Android application process starts. onCreate stores the
 * application and its context in static fields, then initializes toast, HTTP, language, analytics,
 * liveness-detection and link SDKs in a fixed order. The shared HTTP client gets a base URL,
 * 60-second timeouts, no retries, a 50 MiB cache, a token interceptor and a hostname verifier tied
 * to the base URL's host. The static accessors return null until onCreate has run, so nothing may
 * rely on them before the application object is created.
 */
package con.modhe.uncash.base;

import cache.CacheConverter;

import ai.advance.liveness.lib.GuardianLivenessDetectionSDK;
import ai.advance.liveness.lib.Market;

import android.app.Application;
import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;

import con.modhe.uncash.R;
import con.modhe.uncash.utils.ChannelUtil;
import con.modhe.uncash.utils.http.MyTokenInterceptor;
import con.modhe.uncash.utils.languagelib.MultiLanguageUtil;

import interceptor.InterceptorRegistry;
import interceptor.PrimaryInterceptor;
import interceptor.SecondaryInterceptor;

import io.branch.referral.Branch;

import java.net.URI;
import java.net.URISyntaxException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import startup.LibraryInitializer;

import statusview.StatusViewConfig;

import toast.ToastUtils;

import con.modhe.uncash.utils.http.HttpManager;

public class BaseApplication extends Application {

    /**
     * Set in onCreate and null before it; getAppContext returns it unchanged.
     */
    public static Context appContext;

    public static Application application;

    /**
     * Derives the context from the stored application, returning null rather than throwing when
     * called before onCreate.
     */
    public static Context obtainAppContext() {
        if (application == null) return null;
        return application.getApplicationContext();
    }
    /**
     * Casts the stored application, so it returns null before onCreate has run.
     */
    public static BaseApplication getInstance() {
        return (BaseApplication) application;
    }
    public static Context getAppContext() {
        return appContext;
    }
    @Override
    public void onCreate() {
        super.onCreate();

        // Both statics are assigned before any SDK setup, so every initializer below can already
        // use the static accessors.
        appContext = getApplicationContext();
        application = this;

        ToastUtils.init(this);
        // Initialized here, before HttpManager.getInstance() is configured further down.
        HttpManager.init(this);
        MultiLanguageUtil.init(this);

        UMConfigure.init(this,getString(R.string.UMENG_APPKEY),getString(R.string.UMENG_CHANNEL_VALUE),UMConfigure.DEVICE_TYPE_PHONE,"");

        GuardianLivenessDetectionSDK.init(this,getString(R.string.LivenessAccessKey),getString(R.string.livenessSecretKey), Market.Indonesia);
        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();

        // Timeouts are 60000 ms, or 60 s each, and the cache limit is 50 * 1024 * 1024 =
        // 52,428,800 bytes. The headers and params added here are empty. The base URL string is
        // passed twice, so if one copy changes without the other, HTTPS requests to the base host
        // fail verification.
        HttpManager.getInstance()
                .debug("RxEasyHttp", false)
                .setConnectTimeout(60000L)
                .setReadTimeout(60000L)
                .setWriteTimeout(60000L)
                .setRetryCount(0)
                .setRetryDelay(500)
                .setRetryIncreaseDelay(500)
                .setBaseUrl("https://app.example/api/app/")
                .setCacheConverter(new CacheConverter())
                .setCacheMaxSize(50L * 1024 * 1024)
                .setCacheMode(1)
                .setHostnameVerifier(new BaseUrlHostnameVerifier("https://app.example/api/app/"))
                .addCommonHeaders(headers)
                .addCommonParams(params)
                .addInterceptor(new MyTokenInterceptor());

        initLibraries();
        // Runs after the shared HTTP client is configured; PrimaryInterceptor is registered before
        // SecondaryInterceptor.
        registerInterceptors();

        // Logging is enabled before the Branch instance is created with the channel-specific key.
        Branch.enableLogging();

        Branch.getAutoInstance(this, ChannelUtil.getBranchKey(this));
    }

    private void initLibraries() {
        LibraryInitializer.init(this);
    }


    private void registerInterceptors() {

        InterceptorRegistry.register(new PrimaryInterceptor());

        InterceptorRegistry.register(new SecondaryInterceptor());

    }

    private void initStatusViews() {

        StatusViewConfig.getInstance()
                .setEmptyLayout(R.layout.empty_view)
                .setErrorLayout(R.layout.error_view)
                .setLoadingLayout(R.layout.loading_view);

    }

    // Accepts a host only if it is the host of the configured base URL and the certificate matches it.
    public class BaseUrlHostnameVerifier implements HostnameVerifier {
        /**
         * Public and mutable; verify parses it again on every call, so a change takes effect on
         * the next handshake.
         */
        public String baseUrl;

        public BaseUrlHostnameVerifier(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        /**
         * Returns false for a null or empty base URL, a null hostname or a base URL that cannot be
         * parsed. Otherwise it compares hosts ignoring case, then defers to the platform's default
         * verifier for the certificate check. Example: the base host is app.example, so
         * APP.EXAMPLE passes the comparison but cdn.app.example is rejected.
         */
        @Override
        public boolean verify(String hostname, SSLSession session) {
            if (baseUrl == null || "".equals(baseUrl) || hostname == null) {
                return false;
            }
            String host;
            try {
                host = new URI(baseUrl).getHost();
            } catch (URISyntaxException e) {
                return false;
            }
            return host != null && host.equalsIgnoreCase(hostname) &&
                    HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

}
