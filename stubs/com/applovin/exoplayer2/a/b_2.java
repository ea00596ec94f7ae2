/*
 * Stand-in for an internal of the video player bundled in the AppLovin ad SDK (not served). Only the
 * hubs name it, for the SDK's own event lambdas; with no ad SDK here nothing creates one.
 * An analytics listener; a_2 is the time of one event.
 */
package com.applovin.exoplayer2.a;

public class b_2 {
    public static class a_2 {
    }
}
