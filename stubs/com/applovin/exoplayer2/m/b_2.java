/*
 * Stand-in for an internal of the video player bundled in the AppLovin ad SDK (not served). Only the
 * hubs name it; with no ad SDK here nothing in the app creates one.
 * A bundleable player value, restored from a Bundle (with no player here it keeps no fields).
 */
package com.applovin.exoplayer2.m;

import android.os.Bundle;

public class b_2 implements com.applovin.exoplayer2.g_2 {
    public static com.applovin.exoplayer2.g_2 b(Bundle bundle) {
        return new b_2();
    }
}
