package app.events;

/**
 * Stand-in for a library internal that only a branch of MultiPurposeHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public interface EventCallback {
    void onError(app.events.EventSource source, Throwable th);
    void onEvent(com.facebook.appevents.o_2 o_2);
}
