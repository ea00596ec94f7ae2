/*
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves: it loads the SDK's
 * implementation. There is none here, so a media view gets an implementation that shows nothing.
 */
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

import com.facebook.ads.internal.api.MediaViewApi;

public final class DynamicLoaderFactory {
    private DynamicLoaderFactory() {
    }

    public static Loader makeLoader(Context context) {
        return new Loader();
    }

    public static final class Loader {
        public MediaViewApi createMediaViewApi() {
            return (params, view) -> view.removeAllViews();
        }
    }
}
