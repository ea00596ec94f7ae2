package androidx.datastore.preferences.protobuf;

/**
 * Stand-in for a library internal that only a branch of app.ralvalor.dispatch.EventDispatcher names
 * (a library's code that the decompiler folded into that hub); nothing in the app creates it. Only
 * the members that branch touches.
 */
public final class D_2 {
    public static Object a(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
