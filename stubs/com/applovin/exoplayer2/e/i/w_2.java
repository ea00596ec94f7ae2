/*
 * Stand-in for an internal of the video player bundled in the AppLovin ad SDK (not served). Only the
 * hubs name it; with no ad SDK here nothing in the app creates one.
 * One container format's extractor; with no player here it gives no extractor.
 */
package com.applovin.exoplayer2.e.i;

public final class w_2 {
    private w_2() {
    }

    public static com.applovin.exoplayer2.e.h_2[] b() {
        return new com.applovin.exoplayer2.e.h_2[0];
    }
}
