/*
 * Stand-in for an internal of the video player bundled in the AppLovin ad SDK (not served). Only the
 * hubs name it, for the SDK's own event lambdas; with no ad SDK here nothing creates one.
 * A video size (bundleable: restored from a Bundle).
 */
package com.applovin.exoplayer2.m;

import android.os.Bundle;

public class o_2 implements com.applovin.exoplayer2.g_2 {
    public static com.applovin.exoplayer2.g_2 b(Bundle bundle) {
        return new o_2();
    }
}
