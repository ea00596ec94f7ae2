/*
 * Stand-in for an internal of the video player bundled in the AppLovin ad SDK (not served). Only the
 * hubs name it, for the SDK's own event lambdas; with no ad SDK here nothing creates one.
 * A handler wrapper; b_2 is one message it sends.
 */
package com.applovin.exoplayer2.l;

public class w_2 {
    public static class b_2 {
    }

    /** Sends the message; there is no target without the SDK. */
    public static void a(w_2 handler, b_2 message) {
    }
}
