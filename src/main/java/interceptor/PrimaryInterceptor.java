/*
 * Logs the method and URL of each request, then passes the request on unchanged so the chain
 * continues.
 */
package interceptor;

import java.io.IOException;

import logging.LogUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request line before it is sent.
 */
public class PrimaryInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Logged before proceed, so the line appears even when the call later fails.
        LogUtils.log("--> " + request.method() + " " + request.url());
        return chain.proceed(request);
    }
}
