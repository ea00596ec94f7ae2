/*
 * Keys a File by its path, optionally followed by a colon and its last-modified time, so that a
 * change to that time yields a new key.
 */
package cachekey;

import options.KeyOptions;

import java.io.File;

public final class FileCacheKey implements CacheKeyer {
    public final boolean useLastModified;

    public FileCacheKey(boolean useLastModified) {
        this.useLastModified = useLastModified;
    }


	@Override
	public final String getCacheKey(Object data, KeyOptions options) {

		// data must be a File, or the cast throws ClassCastException; options is not read.
		File file = (File)data;

		if(this.useLastModified){
			return file.getPath() + ":" + file.lastModified();
		}

		return file.getPath();
	}
}
