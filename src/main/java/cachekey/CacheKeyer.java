/*
 * Turns a data object and KeyOptions into a string cache key.
 */
package cachekey;

import options.KeyOptions;

public interface CacheKeyer {

	String getCacheKey(Object data, KeyOptions options);
}
