/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from) that only
 * a branch of app.listeners2.ActionRunnable names; nothing in the app creates one. Told the outcome of a future.
 */
package futurecallbacks;

public interface ResultCallback {
    void onFailure(Throwable error);

    void onSuccess(Object value);
}
