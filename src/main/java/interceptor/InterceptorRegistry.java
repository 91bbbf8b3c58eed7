package interceptor;

import con.modhe.uncash.utils.http.HttpManager;

import okhttp3.Interceptor;

/**
 * Adds app interceptors to the HTTP client, after those of the HttpManager configuration.
 */
public class InterceptorRegistry {

    public static void register(Interceptor interceptor) {
        HttpManager.getInstance().addInterceptor(interceptor);
    }
}
