/*
 * Holds an immutable flag and size pair; DEFAULT is disabled with a maximum size of 0.
 */
package app.imagecache;

public final class CacheConfig {
    public final boolean enabled;
    public final int maxSize;

    public CacheConfig(boolean enabled, int maxSize) {
        this.enabled = enabled;
        this.maxSize = maxSize;
    }

    public static final CacheConfig DEFAULT = new CacheConfig(false, 0);
}
