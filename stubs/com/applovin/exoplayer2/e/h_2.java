/*
 * Stand-in for an internal of the video player bundled in the AppLovin ad SDK (not served). Only the
 * hubs name it; with no ad SDK here nothing in the app creates one.
 * An extractor (one container format's reader): sniff (a), init (a), read (a), seek (a), release (c).
 */
package com.applovin.exoplayer2.e;

import java.io.IOException;

public interface h_2 {
    /** Whether the input starts with this format. */
    boolean a(i_2 input) throws IOException;

    /** Hands over the output that the tracks and seek map go to. */
    void a(j_2 output);

    /** Reads some of the input; -1 at its end. */
    int a(i_2 input, u_2 seekPosition) throws IOException;

    /** Starts again at a position. */
    void a(long position, long timeUs);

    void c();
}
