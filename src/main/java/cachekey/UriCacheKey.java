/*
 * Keys a Uri by its string form. For the android.resource scheme it appends a dash and the masked
 * uiMode from the context's current configuration, so one resource gets a separate key for each
 * setting of those bits.
 */
package cachekey;

import common.CoreUtil;

import options.KeyOptions;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

import lifecycle.BitmapConfigs;

public final class UriCacheKey implements CacheKeyer {

	@Override
	public final String getCacheKey(Object data, KeyOptions options) {

		// data must be a Uri; options is read, for its context, only on android.resource URIs.
		Uri uri = (Uri) data;

		if (CoreUtil.areEqual(uri.getScheme(), "android.resource")) {

			String uriString = String.valueOf(uri);
			Configuration configuration = options.context.getResources().getConfiguration();

			Bitmap.Config[] configs = BitmapConfigs.configs;
			// 48 masks the night-mode bits of the ui mode
			return uriString + "-" + (configuration.uiMode & 48);
		} else {
			return uri.toString();
		}
	}
}
