/*
 * Stand-in for an internal of the video player bundled in the AppLovin ad SDK (not served). Only the
 * hubs name it; with no ad SDK here nothing in the app creates one.
 * An extractor (one container format's reader).
 */
package com.applovin.exoplayer2.e;

public interface h_2 {
}
