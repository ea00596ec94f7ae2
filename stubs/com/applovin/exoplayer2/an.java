/*
 * Stand-in for an internal of the video player bundled in the AppLovin ad SDK (not served). Only the
 * hubs name it, for the SDK's own event lambdas; with no ad SDK here nothing creates one.
 * The player; a_2 is its command set.
 */
package com.applovin.exoplayer2;

public class an {
    public static class a_2 {
    }
}
