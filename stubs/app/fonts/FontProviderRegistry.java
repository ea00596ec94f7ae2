/*
 * Stand-in for a library internal that the shared app.callbacks.DispatchRunnable calls; nothing in the
 * app creates one, so only the members that the runnable touches are here.
 * Finds the device's downloadable-font provider; these machines have none.
 */
package app.fonts;

import android.content.Context;

import app.emoji.FontProviderHolder;

public final class FontProviderRegistry {
    private FontProviderRegistry() {
    }

    public static FontProviderHolder create(Context context) {
        return null;
    }
}
