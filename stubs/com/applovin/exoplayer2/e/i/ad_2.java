/*
 * Stand-in for an internal of the video player bundled in the AppLovin ad SDK (not served). Only the
 * AC-3 extractor com.applovin.exoplayer2.e.i.a_2 (built by the hub com.applovin.exoplayer2.e.h.j_2,
 * kind 1) names it; with no ad SDK here nothing in the app creates one.
 * A transport-stream payload reader; d_2 gives out track ids from a first id by a step.
 */
package com.applovin.exoplayer2.e.i;

public interface ad_2 {
    final class d_2 {
        private final int step;
        private int next;

        public d_2(int firstTrackId, int trackIdIncrement) {
            this.next = firstTrackId;
            this.step = trackIdIncrement;
        }

        /** The next track id. */
        public int a() {
            int id = next;
            next += step;
            return id;
        }
    }
}
