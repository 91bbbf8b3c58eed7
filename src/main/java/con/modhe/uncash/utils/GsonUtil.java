/*
 * JSON helpers built on one shared Gson instance with default settings.
 */
package con.modhe.uncash.utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GsonUtil {

    public static final Gson gson = new Gson();

    public static String createGsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * The JSON array json as a list; empty for empty input.
     */
    public static <T> List<T> stringToArray(String json, Class<T[]> clazz) {
        T[] array = gson.fromJson(json, clazz);
        // Gson returns null for empty input, hence the check; copying into an ArrayList gives a
        // resizable list, which Arrays.asList alone does not.
        return array == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(array));
    }
}
