package callback;

import com.zhouyou.http.exception.ApiException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Result of one request, delivered on the main thread: onStart, then onSuccess and onCompleted,
 * or onError alone. T is read from the subclass's type argument, e.g.
 * {@code new ApiCallback<User>() {...}}, and the envelope's "data" is parsed into it.
 */
public abstract class ApiCallback<T> {

    public void onStart() {
    }

    public void onCompleted() {
    }

    public abstract void onSuccess(T t);

    public abstract void onError(ApiException e);

    /**
     * T as bound by the subclass chain, e.g. User for {@code new ApiCallback<User>() {...}};
     * String when it is not bound to a concrete type.
     */
    public Type getType() {
        Map<TypeVariable<?>, Type> bindings = new HashMap<>();
        Type type = getClass();
        while (true) {
            Class<?> raw = (Class<?>) (type instanceof ParameterizedType
                    ? ((ParameterizedType) type).getRawType() : type);
            if (type instanceof ParameterizedType) {
                TypeVariable<?>[] variables = raw.getTypeParameters();
                Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
                for (int i = 0; i < variables.length; i++) {
                    Type argument = bindings.get(arguments[i]);
                    bindings.put(variables[i], argument != null ? argument : arguments[i]);
                }
            }
            if (raw == ApiCallback.class) {
                Type bound = bindings.get(raw.getTypeParameters()[0]);
                return bound instanceof Class || bound instanceof ParameterizedType ? bound : String.class;
            }
            type = raw.getGenericSuperclass();
        }
    }
}
