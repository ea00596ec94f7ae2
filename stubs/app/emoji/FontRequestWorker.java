/*
 * Stand-in for a library internal that the shared app.callbacks.DispatchRunnable calls; nothing in the
 * app creates one, so only the members that the runnable touches are here.
 * EmojiCompat's font-request loader: there is no downloadable-font provider here, so a load fails.
 */
package app.emoji;

import java.util.concurrent.Executor;

public class FontRequestWorker {
    public final Object lock = new Object();
    public Executor executor;

    public void load(FontResultCallback callback) {
        callback.executor.execute(() -> callback.callback.onFailed(new IllegalStateException("No font provider")));
    }
}
