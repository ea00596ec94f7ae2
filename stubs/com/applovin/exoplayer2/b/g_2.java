/*
 * Stand-in for an internal of the video player bundled in the AppLovin ad SDK (not served). Only the
 * shared app.callbacks.DispatchRunnable names it, for the SDK's own event lambdas; with no ad SDK
 * here nothing creates one.
 * The audio renderer's event dispatcher.
 */
package com.applovin.exoplayer2.b;

public class g_2 {
    public static class a_2 {
        /** Reports an input format change; there is no listener without the SDK. */
        public static void d(a_2 dispatcher, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 evaluation) {
        }

        /** Reports a decoder release (R.DispatchRunnable); there is no listener without the SDK. */
        public static void a(a_2 dispatcher, String decoderName) {
        }
    }
}
