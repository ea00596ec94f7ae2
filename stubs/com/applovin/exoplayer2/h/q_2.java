/*
 * Stand-in for an internal of the video player bundled in the AppLovin ad SDK (not served). Only the
 * shared app.callbacks.DispatchRunnable names it, for the SDK's own event lambdas; with no ad SDK
 * here nothing creates one.
 * The media source's event dispatcher.
 */
package com.applovin.exoplayer2.h;

public class q_2 {
    public static class a_2 {
        /** Reports a media load event; there is no listener without the SDK. */
        public static void d(a_2 dispatcher, q_2 listener, m_2 loadData) {
        }
    }
}
