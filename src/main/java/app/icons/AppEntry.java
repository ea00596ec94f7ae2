/*
 * Immutable holder that ties an icon drawable, an enabled flag, a label and its CacheEntry
 * together; nothing is checked, so any of the references may be null.
 */
package app.icons;

import android.graphics.drawable.Drawable;

import app.imagecache.CacheEntry;

public final class AppEntry {
    public final Drawable drawable;
    public final boolean enabled;
    public final String label;
    public final CacheEntry info;

    public AppEntry(Drawable drawable, boolean enabled, CacheEntry cacheEntry, String label) {
        this.drawable = drawable;
        this.enabled = enabled;
        this.info = cacheEntry;
        this.label = label;
    }
}
