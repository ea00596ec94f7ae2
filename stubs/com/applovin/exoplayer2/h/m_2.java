/*
 * Stand-in for an internal of the video player bundled in the AppLovin ad SDK (not served). Only the
 * shared app.callbacks.DispatchRunnable names it, for the SDK's own event lambdas; with no ad SDK
 * here nothing creates one.
 * The media load data of a source event.
 */
package com.applovin.exoplayer2.h;

public class m_2 {
}
