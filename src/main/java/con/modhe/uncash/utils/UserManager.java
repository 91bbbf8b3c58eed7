package con.modhe.uncash.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.JsonParseException;

import con.modhe.uncash.data.model.SubmitOrder;
import con.modhe.uncash.data.model.comm.Location;
import con.modhe.uncash.data.model.profile.User;

import java.util.UUID;

/**
 * The session kept on the device as JSON in SharedPreferences: the logged-in user, the current
 * submit-order draft, the last location and a device id. The getters never return null.
 */
public class UserManager {

    private static final String PREFS = "uncash_user";
    private static final String KEY_USER = "user";
    private static final String KEY_SUBMIT_ORDER = "submitOrder";
    private static final String KEY_LOCATION = "location";
    private static final String KEY_DEVICE_ID = "deviceId";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static <T> T read(Context context, String key, Class<T> clazz) {
        String json = prefs(context).getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return GsonUtil.gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static void write(Context context, String key, Object value) {
        prefs(context).edit().putString(key, GsonUtil.createGsonString(value)).apply();
    }

    /**
     * The saved user, or an empty one (no token) when logged out.
     */
    public static User getUser(Context context) {
        User user = read(context, KEY_USER, User.class);
        return user != null ? user : new User();
    }

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getUser(context).getToken());
    }

    public static void saveUser(Context context, User user) {
        write(context, KEY_USER, user);
    }

    /**
     * Forgets the user and the draft order; the device id stays.
     */
    public static void logout(Context context) {
        prefs(context).edit().remove(KEY_USER).remove(KEY_SUBMIT_ORDER).apply();
    }

    public static SubmitOrder getSubmitOrder(Context context) {
        SubmitOrder submitOrder = read(context, KEY_SUBMIT_ORDER, SubmitOrder.class);
        return submitOrder != null ? submitOrder : new SubmitOrder();
    }

    public static void saveSubmitOrder(Context context, SubmitOrder submitOrder) {
        write(context, KEY_SUBMIT_ORDER, submitOrder);
    }

    public static Location getLocation(Context context) {
        Location location = read(context, KEY_LOCATION, Location.class);
        return location != null ? location : new Location();
    }

    public static void saveLocation(Context context, Location location) {
        write(context, KEY_LOCATION, location);
    }

    /**
     * A random id made on first use and kept for this installation.
     */
    public static String getImei(Context context) {
        String id = prefs(context).getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs(context).edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }
}
