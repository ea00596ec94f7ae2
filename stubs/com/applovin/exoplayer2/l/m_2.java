/*
 * Stand-in for an internal of the video player bundled in the AppLovin ad SDK (not served). Only the
 * hubs name it, for the SDK's own event lambdas; with no ad SDK here nothing creates one.
 * A set of event flags.
 */
package com.applovin.exoplayer2.l;

public class m_2 {
}
