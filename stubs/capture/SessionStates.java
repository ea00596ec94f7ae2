package capture;

/**
 * Stand-in for a library internal that only a branch of app.ralvalor.dispatch.EventDispatcher names
 * (a library's code that the decompiler folded into that hub); nothing in the app creates it. Only
 * the members that branch touches.
 */
public final class SessionStates {
    public static int indexOf(Object state) {
        return state instanceof Integer ? (Integer) state : 0;
    }

    public static String nameOf(Object state) {
        return String.valueOf(state);
    }
}
