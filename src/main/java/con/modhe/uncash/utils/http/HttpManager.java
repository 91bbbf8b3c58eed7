package con.modhe.uncash.utils.http;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cache.CacheConverter;

import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import request.HttpRequest;

/**
 * The app's HTTP entry: global settings (BaseApplication) and {@link #post(String)}. Relative URLs
 * are resolved against the base URL. When the system property "uncash.server" is set (for
 * example http://127.0.0.1:8088), every request goes to that origin with its own path and query.
 */
public class HttpManager {

    public static final String SERVER_PROPERTY = "uncash.server";

    private static final HttpManager INSTANCE = new HttpManager();

    public Context context;
    public String debugTag = "HttpManager";
    public boolean debug;
    public long connectTimeout = 60000L;
    public long readTimeout = 60000L;
    public long writeTimeout = 60000L;
    public int retryCount;
    public int retryDelay;
    public int retryIncreaseDelay;
    public String baseUrl;
    public CacheConverter cacheConverter;
    public long cacheMaxSize;
    public int cacheMode;
    public HostnameVerifier hostnameVerifier;
    public final Map<String, String> commonHeaders = new LinkedHashMap<>();
    public final Map<String, String> commonParams = new LinkedHashMap<>();
    public final List<Interceptor> interceptors = new ArrayList<>();
    private OkHttpClient client;

    /**
     * Starts a fresh configuration for this application: common headers, params and interceptors
     * added before are dropped.
     */
    public static synchronized void init(Application application) {
        INSTANCE.context = application.getApplicationContext();
        INSTANCE.commonHeaders.clear();
        INSTANCE.commonParams.clear();
        INSTANCE.interceptors.clear();
        INSTANCE.client = null;
    }

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public static HttpRequest post(String url) {
        return new HttpRequest(INSTANCE.resolve(url));
    }

    /**
     * The absolute URL a request for url goes to; url itself when it cannot be parsed.
     */
    public String resolve(String url) {
        HttpUrl target = HttpUrl.parse(url);
        if (target == null && baseUrl != null) {
            HttpUrl base = HttpUrl.parse(baseUrl);
            if (base != null) {
                target = base.resolve(url);
            }
        }
        if (target == null) {
            return url;
        }
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl origin = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (origin != null) {
            target = target.newBuilder().scheme(origin.scheme()).host(origin.host()).port(origin.port()).build();
        }
        return target.toString();
    }

    public synchronized OkHttpClient client() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(retryCount > 0);
            if (hostnameVerifier != null) {
                builder.hostnameVerifier(hostnameVerifier);
            }
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            client = builder.build();
        }
        return client;
    }

    /**
     * Runs r at once when called on the main thread, else posts it there.
     */
    public static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            deliverOnMain(r);
        }
    }

    public static void deliverOnMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void log(String msg) {
        if (debug) {
            Log.d(debugTag, msg);
        }
    }

    public HttpManager debug(String tag, boolean debug) {
        this.debugTag = tag;
        this.debug = debug;
        return this;
    }

    public synchronized HttpManager setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        client = null;
        return this;
    }

    public synchronized HttpManager setReadTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
        client = null;
        return this;
    }

    public synchronized HttpManager setWriteTimeout(long writeTimeout) {
        this.writeTimeout = writeTimeout;
        client = null;
        return this;
    }

    public synchronized HttpManager setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        client = null;
        return this;
    }

    public HttpManager setRetryDelay(int retryDelay) {
        this.retryDelay = retryDelay;
        return this;
    }

    public HttpManager setRetryIncreaseDelay(int retryIncreaseDelay) {
        this.retryIncreaseDelay = retryIncreaseDelay;
        return this;
    }

    public HttpManager setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public HttpManager setCacheConverter(CacheConverter cacheConverter) {
        this.cacheConverter = cacheConverter;
        return this;
    }

    public HttpManager setCacheMaxSize(long cacheMaxSize) {
        this.cacheMaxSize = cacheMaxSize;
        return this;
    }

    public HttpManager setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public synchronized HttpManager setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        this.hostnameVerifier = hostnameVerifier;
        client = null;
        return this;
    }

    public HttpManager addCommonHeaders(HttpHeaders headers) {
        commonHeaders.putAll(headers.headersMap);
        return this;
    }

    public HttpManager addCommonParams(HttpParams params) {
        commonParams.putAll(params.urlParamsMap);
        return this;
    }

    public synchronized HttpManager addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        client = null;
        return this;
    }
}
