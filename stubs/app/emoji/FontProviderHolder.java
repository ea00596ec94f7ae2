/*
 * Stand-in for a library internal that the shared app.callbacks.DispatchRunnable calls; nothing in the
 * app creates one, so only the members that the runnable touches are here.
 * Holds the loader of a font provider.
 */
package app.emoji;

public class FontProviderHolder {
    public final FontRequestWorker loader;

    public FontProviderHolder(FontRequestWorker loader) {
        this.loader = loader;
    }
}
