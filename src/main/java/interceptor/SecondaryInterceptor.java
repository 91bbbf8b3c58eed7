/*
 * Times the rest of the chain, meaning later interceptors and the network, and logs the status,
 * URL and elapsed milliseconds once a response returns.
 */
package interceptor;

import java.io.IOException;

import logging.LogUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each response status with the time the call took.
 */
public class SecondaryInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        // If proceed throws, the exception propagates and nothing is logged.
        Response response = chain.proceed(request);
        // Nanoseconds divided by 1,000,000 truncate, so 1,999,999 ns logs as 1 ms.
        LogUtils.log("<-- " + response.code() + " " + request.url() + " ("
                + (System.nanoTime() - start) / 1000000L + " ms)");
        return response;
    }
}
