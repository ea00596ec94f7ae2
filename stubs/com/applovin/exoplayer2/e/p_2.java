/*
 * Stand-in for an ad/player SDK internal (not served; ads are not rebuilt) that only a branch of
 * app.callbacks.CallbackAdapter names; nothing in the app creates it.
 */
package com.applovin.exoplayer2.e;

/** A seek map: the target time of a time. */
public class p_2 {
    public long a(long timeUs) {
        return timeUs;
    }
}
