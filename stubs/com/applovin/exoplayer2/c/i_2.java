/*
 * Stand-in for an ad/player SDK internal (not served; ads are not rebuilt) that only a branch of
 * app.callbacks.CallbackAdapter names; nothing in the app creates it.
 */
package com.applovin.exoplayer2.c;

/** A decoder output buffer. */
public class i_2 {
    /** Takes back a released output buffer. */
    public interface a_2 {
        void releaseOutputBuffer(i_2 outputBuffer);
    }
}
