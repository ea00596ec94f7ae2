/*
 * Stand-in for an ad/player SDK internal (not served; ads are not rebuilt) that only a branch of
 * app.callbacks.CallbackAdapter names; nothing in the app creates it.
 */
package com.applovin.exoplayer2.i;

/** A subtitle output buffer. */
public class k_2 extends com.applovin.exoplayer2.c.i_2 {
}
