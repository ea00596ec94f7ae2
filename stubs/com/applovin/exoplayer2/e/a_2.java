/*
 * Stand-in for an ad/player SDK internal (not served; ads are not rebuilt) that only a branch of
 * app.callbacks.CallbackAdapter names; nothing in the app creates it.
 */
package com.applovin.exoplayer2.e;

/** A media seeker. */
public class a_2 {
    /** Maps a time to the seek target time. */
    public interface d_2 {
        long timeUsToTargetTime(long timeUs);
    }
}
