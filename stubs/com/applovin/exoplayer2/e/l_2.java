/*
 * Stand-in for an internal of the video player bundled in the AppLovin ad SDK (not served). Only the
 * hubs name it; with no ad SDK here nothing in the app creates one.
 * An extractors factory: the extractors to try on a stream.
 */
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public interface l_2 {
    h_2[] a(Uri uri, Map map);

    h_2[] createExtractors();
}
