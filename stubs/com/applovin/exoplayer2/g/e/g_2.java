/*
 * Stand-in for an internal of the video player bundled in the AppLovin ad SDK (not served). Only the
 * hubs name it; with no ad SDK here nothing in the app creates one.
 * The ID3 decoder: its frame predicate, and the predicate that keeps no frame.
 */
package com.applovin.exoplayer2.g.e;

public final class g_2 {
    private g_2() {
    }

    public static boolean c(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }

    public interface a_2 {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
