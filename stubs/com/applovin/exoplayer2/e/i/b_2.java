/*
 * Stand-in for an internal of the video player bundled in the AppLovin ad SDK (not served). Only the
 * AC-3 extractor com.applovin.exoplayer2.e.i.a_2 (built by the hub com.applovin.exoplayer2.e.h.j_2,
 * kind 1) names it; with no ad SDK here nothing in the app creates one.
 * The AC-3 payload reader: with no player to hand samples to, it takes each packet's bytes and keeps
 * count of them and of the packet's time.
 */
package com.applovin.exoplayer2.e.i;

public final class b_2 {
    private com.applovin.exoplayer2.e.j_2 output;
    private int trackId;
    private long packetTimeUs;
    private long bytesRead;

    /** Takes the output and a track id for the audio track. */
    public void a(com.applovin.exoplayer2.e.j_2 output, ad_2.d_2 idGenerator) {
        this.output = output;
        this.trackId = idGenerator.a();
    }

    /** A packet starts at this time. */
    public void a(long pesTimeUs, int flags) {
        this.packetTimeUs = pesTimeUs;
    }

    /** Takes what is left of the data. */
    public void a(com.applovin.exoplayer2.l.y_2 data) {
        int length = data.a();
        data.e(length);
        bytesRead += length;
    }

    /** Starts again after a seek. */
    public void a() {
        bytesRead = 0;
        packetTimeUs = 0;
    }
}
