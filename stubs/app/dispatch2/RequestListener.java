/*
 * Stand-in for a library internal that only a branch of app.render.MixedHolder names (a library's
 * code that the decompiler folded into that hub); nothing in the app creates one. Told the result of an HTTP request, or why it failed.
 */
package app.dispatch2;

public interface RequestListener {
    void onRequestFailed(Callback callback, Throwable error);

    void onResult(Object result);
}
