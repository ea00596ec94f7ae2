/*
 * Stand-in for an internal of the video player bundled in the AppLovin ad SDK (not served). Only the
 * hubs name it; with no ad SDK here nothing in the app creates one.
 * The extractors factory's defaults: by URI the same extractors as without it, and the empty factory.
 */
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public final class B_2 {
    private B_2() {
    }

    public static h_2[] a(l_2 factory, Uri uri, Map map) {
        return factory.createExtractors();
    }

    public static h_2[] b() {
        return new h_2[0];
    }
}
