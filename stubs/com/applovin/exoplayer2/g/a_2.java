/*
 * Stand-in for an internal of the video player bundled in the AppLovin ad SDK (not served). Only the
 * hubs name it, for the SDK's own event lambdas; with no ad SDK here nothing creates one.
 * A metadata entry list.
 */
package com.applovin.exoplayer2.g;

public class a_2 {
}
