/*
 * Process-wide cache of FontData keyed by string, backed by an LruCache built with capacity 20; a
 * null key returns null without touching the cache.
 */
package app.glyph;

import B2.FontData;
import app.util.LruCache;

public final class FontCache {
    public static final FontCache instance = new FontCache();
    public final LruCache cache = new LruCache(20);

    public final FontData get(String str) {
        if (str == null) {
            return null;
        }
        return (FontData) cache.get(str);
    }
}
