/*
 * Stand-in for an internal of the video player bundled in the AppLovin ad SDK (not served). Only the
 * AC-3 extractor com.applovin.exoplayer2.e.i.a_2 (built by the hub com.applovin.exoplayer2.e.h.j_2,
 * kind 1) names it; with no ad SDK here nothing in the app creates one.
 * A byte array read from a position up to a limit, big-endian.
 */
package com.applovin.exoplayer2.l;

public final class y_2 {
    private final byte[] data;
    private int position;
    private int limit;

    public y_2(int length) {
        this.data = new byte[length];
        this.limit = length;
    }

    /** The backing array. */
    public byte[] d() {
        return data;
    }

    /** Sets the read position. */
    public void d(int position) {
        this.position = position;
    }

    /** Sets how many bytes of the array hold data. */
    public void c(int limit) {
        this.limit = limit;
    }

    /** How many bytes are left to read. */
    public int a() {
        return limit - position;
    }

    /** Moves the read position on by length bytes. */
    public void e(int length) {
        position += length;
    }

    /** Reads two bytes as an unsigned number. */
    public int i() {
        int value = ((data[position] & 0xFF) << 8) | (data[position + 1] & 0xFF);
        position += 2;
        return value;
    }

    /** Reads three bytes as an unsigned number. */
    public int m() {
        int value = ((data[position] & 0xFF) << 16) | ((data[position + 1] & 0xFF) << 8) | (data[position + 2] & 0xFF);
        position += 3;
        return value;
    }

    /** Reads a four-byte sync-safe number (seven bits of each byte, as ID3 sizes are written). */
    public int v() {
        int value = 0;
        for (int index = 0; index < 4; index++) {
            value = (value << 7) | (data[position + index] & 0x7F);
        }
        position += 4;
        return value;
    }
}
