/*
 * Stand-in for an internal of the video player bundled in the AppLovin ad SDK (not served). Only the
 * shared app.callbacks.DispatchRunnable names it, for the SDK's own event lambdas; with no ad SDK
 * here nothing creates one.
 * The video renderer's event dispatcher.
 */
package com.applovin.exoplayer2.m;

public class n_2 {
    public static class a_2 {
        /** Reports an input format change; there is no listener without the SDK. */
        public static void e(a_2 dispatcher, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 evaluation) {
        }

        /** Reports a decoder release, a video size and a codec error (R.DispatchRunnable); no listener. */
        public static void j(a_2 dispatcher, String decoderName) {
        }

        public static void f(a_2 dispatcher, com.applovin.exoplayer2.m.o_2 videoSize) {
        }

        public static void g(a_2 dispatcher, Exception error) {
        }
    }
}
