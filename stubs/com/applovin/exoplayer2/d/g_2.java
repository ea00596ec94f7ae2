/*
 * Stand-in for an internal of the video player bundled in the AppLovin ad SDK (not served). Only the
 * shared app.callbacks.DispatchRunnable names it, for the SDK's own event lambdas; with no ad SDK
 * here nothing creates one.
 * The DRM session's event dispatcher.
 */
package com.applovin.exoplayer2.d;

public class g_2 {
    public static class a_2 {
        /** Reports a DRM session error; there is no listener without the SDK. */
        public static void e(a_2 dispatcher, g_2 listener, Exception error) {
        }
    }
}
