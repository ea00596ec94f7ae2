/*
 * Stand-in for an ad/player SDK internal (not served; ads are not rebuilt) that only a branch of
 * app.callbacks.CallbackAdapter names; nothing in the app creates it.
 */
package com.applovin.exoplayer2.i;

import java.util.ArrayDeque;

/** A subtitle decoder that reuses released output buffers. */
public class d_2 {
    public final ArrayDeque<k_2> available = new ArrayDeque<>();

    public void a(k_2 buffer) {
        available.add(buffer);
    }
}
