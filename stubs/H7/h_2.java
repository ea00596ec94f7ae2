/*
 * Stand-in for an ML Kit internal (MlKitContext, under its scrambled name in the build this code was taken
 * from) that only app.apk.SignatureUtils.createLanguageIdentifier names; nothing in the app calls it.
 * Hands out one instance of each component class, made on first request.
 */
package H7;

import java.util.HashMap;
import java.util.Map;

public final class h_2 {
    private static final h_2 INSTANCE = new h_2();
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static h_2 c() {
        return INSTANCE;
    }

    public synchronized <T> T a(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
