/*
 * Stand-in for an internal of the video player bundled in the AppLovin ad SDK (not served). Only the
 * AC-3 extractor com.applovin.exoplayer2.e.i.a_2 (built by the hub com.applovin.exoplayer2.e.h.j_2,
 * kind 1) names it; with no ad SDK here nothing in the app creates one.
 * An extractor's input: reads, and peeks ahead without consuming.
 */
package com.applovin.exoplayer2.e;

import java.io.IOException;

public interface i_2 {
    /** Reads up to length bytes into target at offset; the count read, or -1 at the end. */
    int a(byte[] target, int offset, int length) throws IOException;

    /** Peeks exactly length bytes into target at offset, past what was peeked so far. */
    void d(byte[] target, int offset, int length) throws IOException;

    /** Moves the peek position on by length bytes. */
    void c(int length) throws IOException;

    /** Moves the peek position back to the read position. */
    void a();
}
