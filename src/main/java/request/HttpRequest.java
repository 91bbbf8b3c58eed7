/*
 * A request is filled through the chainable headers and params calls, then execute builds it,
 * enqueues it on the HttpManager client and routes the outcome to an ApiCallback. buildRequest
 * merges HttpManager's common headers and params under the request's own. deliver unpacks the JSON
 * envelope, and every failure funnels through deliverError. ProgressRequestBody wraps a file body
 * so its writes reach a ProgressCallback.
 */
package request;

import callback.ApiCallback;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zhouyou.http.exception.ApiException;

import con.modhe.uncash.utils.GsonUtil;
import con.modhe.uncash.utils.http.HttpManager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

import progress.ProgressCallback;

/**
 * One POST request. It is sent form-encoded, or as multipart form data once a file is added.
 * A null header or parameter value is left out.
 */
public class HttpRequest {

    public final String url;
    /**
     * Insertion-ordered maps, so headers and fields go out in the order they were added; repeating
     * a key overwrites its earlier value.
     */
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final Map<String, String> params = new LinkedHashMap<>();
    /**
     * Any entry here switches the body from form-encoded to multipart.
     */
    public final List<FilePart> files = new ArrayList<>();

    public HttpRequest(String url) {
        this.url = url;
    }

    public HttpRequest headers(String key, String value) {
        if (value != null) {
            headers.put(key, value);
        }
        return this;
    }

    public HttpRequest params(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
        return this;
    }

    /**
     * The file is not read here; its bytes are read when the body is written.
     */
    public HttpRequest params(String key, File file, String fileName, ProgressCallback callback) {
        files.add(new FilePart(key, file, fileName, callback));
        return this;
    }

    /**
     * Sends the request. The envelope {"code","msg","data"} with code 0 gives onSuccess(data) and
     * onCompleted; any other code, or a failed or unreadable response, gives onError.
     */
    public <T> void execute(final ApiCallback<T> callback) {
        // onStart is queued first, before any error from building the request is delivered.
        HttpManager.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        Request request;
        try {
            // Catches OkHttp's IllegalArgumentException for a malformed URL or header, so it
            // arrives as onError with code -1 instead of being thrown.
            request = buildRequest(HttpManager.getInstance());
        } catch (IllegalArgumentException e) {
            deliverError(callback, new ApiException(-1, e.getMessage()));
            return;
        }
        HttpManager.getInstance().client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Some IOExceptions carry no message, so the exception text stands in.
                String msg = e.getMessage() != null ? e.getMessage() : e.toString();
                deliverError(callback, new ApiException(-1, msg));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                // try-with-resources closes the body once it has been read into a string; a
                // missing body counts as empty text.
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody != null ? responseBody.string() : "";
                }
                HttpManager.getInstance().log("<-- " + response.code() + " " + url + " " + body);
                deliver(callback, response, body);
            }
        });
    }

    private Request buildRequest(HttpManager manager) {
        // Common entries are copied first and the request's own entries overwrite them, so a
        // common "lang"="en" under a request "lang"="fr" is sent as "fr".
        Map<String, String> allHeaders = new LinkedHashMap<>(manager.commonHeaders);
        allHeaders.putAll(headers);
        Map<String, String> allParams = new LinkedHashMap<>(manager.commonParams);
        allParams.putAll(params);

        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : allParams.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : allParams.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (FilePart part : files) {
                // Guessed from the file name's extension, so "a.png" gives image/png; an unknown
                // extension falls back to application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(part.fileName);
                RequestBody fileBody = RequestBody.create(
                        MediaType.parse(type != null ? type : "application/octet-stream"), part.file);
                // The progress wrapper is added only when a callback was given.
                multipart.addFormDataPart(part.key, part.fileName,
                        part.callback != null ? new ProgressRequestBody(fileBody, part.callback) : fileBody);
            }
            body = multipart.build();
        }
        Request.Builder builder = new Request.Builder().url(url).post(body);
        for (Map.Entry<String, String> e : allHeaders.entrySet()) {
            // header() replaces any earlier value with the same name rather than adding a second
            // one.
            builder.header(e.getKey(), e.getValue());
        }
        manager.log("--> POST " + url + " " + allParams);
        return builder.build();
    }

    private <T> void deliver(final ApiCallback<T> callback, Response response, String body) {
        final T data;
        try {
            JsonObject envelope = null;
            try {
                envelope = GsonUtil.gson.fromJson(body, JsonObject.class);
            } catch (JsonParseException e) {
                // Not an envelope; reported below with the HTTP status.
            }
            // A body that is not an object with a non-null code, such as an HTML 502 page, is
            // reported as ApiException(502, "HTTP 502 Bad Gateway").
            if (envelope == null || !envelope.has("code") || envelope.get("code").isJsonNull()) {
                deliverError(callback, new ApiException(response.code(), "HTTP " + response.code() + " " + response.message()));
                return;
            }
            int code = envelope.get("code").getAsInt();
            // For example, {"code":101,"msg":"expired"} gives ApiException(101, "expired"); a
            // missing msg gives empty text.
            if (code != 0) {
                JsonElement msg = envelope.get("msg");
                deliverError(callback, new ApiException(code, msg == null || msg.isJsonNull() ? "" : msg.getAsString()));
                return;
            }
            data = parse(envelope.get("data"), callback.getType());
        } catch (RuntimeException e) {
            deliverError(callback, new ApiException(-1, e.getMessage() != null ? e.getMessage() : e.toString()));
            return;
        }
        // onSuccess and onCompleted run together in one posted task, so onCompleted always follows
        // onSuccess.
        HttpManager.deliverOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(data);
                callback.onCompleted();
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(JsonElement data, Type type) {
        // A missing or null data field reaches onSuccess as null.
        if (data == null || data.isJsonNull()) {
            return null;
        }
        if (type == String.class) {
            // A String target takes a primitive's text as is and an object or array as its JSON
            // text, so {"a":1} arrives as "{\"a\":1}".
            return (T) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
        }
        return GsonUtil.gson.fromJson(data, type);
    }

    private static void deliverError(final ApiCallback<?> callback, final ApiException e) {
        HttpManager.deliverOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(e);
            }
        });
    }

    public static class FilePart {
        public final String key;
        public final File file;
        public final String fileName;
        public final ProgressCallback callback;

        public FilePart(String key, File file, String fileName, ProgressCallback callback) {
            this.key = key;
            this.file = file;
            this.fileName = fileName;
            this.callback = callback;
        }
    }

    /**
     * Reports the bytes of the wrapped body as they are written.
     */
    static class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final ProgressCallback callback;

        ProgressRequestBody(RequestBody delegate, ProgressCallback callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The length is read once, before writing starts, and is used as the total in every
            // report.
            final long total = contentLength();
            // The counting sink sits between the body and OkHttp's sink, so every chunk passing
            // through is counted.
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written = 0;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    // Reports the running total after each forwarded chunk; done becomes true when
                    // the count equals the length.
                    callback.onProgress(written, total, written == total);
                }
            });
            delegate.writeTo(counting);
            // The wrapping sink buffers on its own, so without this flush the last bytes, and
            // their progress report, would stay in that buffer.
            counting.flush();
        }
    }
}
