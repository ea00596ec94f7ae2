/*
 * Stand-in for an internal of the video player bundled in the AppLovin ad SDK (not served). Only the
 * AC-3 extractor com.applovin.exoplayer2.e.i.a_2 (built by the hub com.applovin.exoplayer2.e.h.j_2,
 * kind 1) names it; with no ad SDK here nothing in the app creates one.
 * A seek map; b_2 is the one of a stream that can't seek, holding only its duration.
 */
package com.applovin.exoplayer2.e;

public interface v_2 {
    long getDurationUs();

    final class b_2 implements v_2 {
        private final long durationUs;

        public b_2(long durationUs) {
            this.durationUs = durationUs;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }
    }
}
