/*
 * Stand-in for a library internal that the shared app.callbacks.DispatchRunnable calls; nothing in the
 * app creates one, so only the members that the runnable touches are here.
 * Hands the result of a font request on to the load callback, on the given executor.
 */
package app.emoji;

import java.util.concurrent.Executor;

import app.loading.EmojiLoadCallback;

public class FontResultCallback {
    public final EmojiLoadCallback callback;
    public final Executor executor;

    public FontResultCallback(EmojiLoadCallback callback, Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }
}
