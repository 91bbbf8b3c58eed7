package con.modhe.uncash.utils.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import con.modhe.uncash.data.MessageEvent;
import con.modhe.uncash.utils.GsonUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Watches every response for the envelope code 401 (token invalid) and then posts, sticky,
 * MessageEvent "EC_LOGINOUT" with the server's msg; the first BaseActivity to remove it shows it
 * and opens login, so that happens once however many screens are alive, or on the next one.
 */
public class MyTokenInterceptor implements Interceptor {

    public static final int CODE_TOKEN_INVALID = 401;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        try {
            JsonObject envelope = GsonUtil.gson.fromJson(response.peekBody(1024 * 1024).string(), JsonObject.class);
            JsonElement code = envelope == null ? null : envelope.get("code");
            if (code != null && code.isJsonPrimitive() && code.getAsInt() == CODE_TOKEN_INVALID) {
                JsonElement msg = envelope.get("msg");
                EventBus.getDefault().postSticky(new MessageEvent("EC_LOGINOUT",
                        msg == null || msg.isJsonNull() ? "" : msg.getAsString()));
            }
        } catch (RuntimeException e) {
            // Not an envelope: nothing to check.
        }
        return response;
    }
}
