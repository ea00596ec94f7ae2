/*
 * Stand-in for a library internal that the shared app.callbacks.DispatchRunnable calls; nothing in the
 * app creates one, so only the members that the runnable touches are here.
 * EmojiCompat's metadata-load callback.
 */
package app.loading;

public interface EmojiLoadCallback {
    void onFailed(Throwable throwable);
}
