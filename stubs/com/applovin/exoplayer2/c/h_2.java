/*
 * Stand-in for an internal of the video player bundled in the AppLovin ad SDK (not served). Only the
 * shared app.callbacks.DispatchRunnable names it, for the SDK's own event lambdas; with no ad SDK
 * here nothing creates one.
 * The decoder reuse evaluation of a format change.
 */
package com.applovin.exoplayer2.c;

public class h_2 {
}
