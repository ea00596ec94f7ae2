/*
 * Stand-in for an ad/player SDK internal (not served; ads are not rebuilt) that only a branch of
 * app.callbacks.CallbackAdapter names; nothing in the app creates it.
 */
package com.applovin.exoplayer2.i;

/** A subtitle decoder whose released buffers go back to its pool. */
public class c_2 extends d_2 {
    public static void a(c_2 decoder, k_2 buffer) {
        decoder.a(buffer);
    }
}
