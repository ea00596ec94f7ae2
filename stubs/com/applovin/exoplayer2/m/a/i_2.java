/*
 * Stand-in for an internal of the video player bundled in the AppLovin ad SDK (not served). Only
 * tasks.DispatchRunnable names it, for the SDK's own event lambda; with no ad SDK nothing creates one.
 * An ad playback state listener.
 */
package com.applovin.exoplayer2.m.a;

public class i_2 {
    /** Hands on an ad event: there is no ad without the SDK. */
    public static void a(i_2 listener) {
    }
}
