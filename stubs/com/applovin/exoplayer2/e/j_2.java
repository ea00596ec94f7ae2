/*
 * Stand-in for an internal of the video player bundled in the AppLovin ad SDK (not served). Only the
 * AC-3 extractor com.applovin.exoplayer2.e.i.a_2 (built by the hub com.applovin.exoplayer2.e.h.j_2,
 * kind 1) names it; with no ad SDK here nothing in the app creates one.
 * An extractor's output: told when all tracks are known and given the seek map.
 */
package com.applovin.exoplayer2.e;

public interface j_2 {
    /** All tracks have been reported. */
    void a();

    void a(v_2 seekMap);
}
