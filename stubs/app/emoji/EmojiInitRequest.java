/*
 * Stand-in for a library internal that the shared app.callbacks.DispatchRunnable calls; nothing in the
 * app creates one, so only the members that the runnable touches are here.
 * EmojiCompat's font-request init: the context that it loads in.
 */
package app.emoji;

import android.content.Context;

public class EmojiInitRequest {
    public final Context context;

    public EmojiInitRequest(Context context) {
        this.context = context;
    }
}
