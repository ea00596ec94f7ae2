/*
 * Stand-in for an internal of the video player bundled in the AppLovin ad SDK (not served). Only the
 * AC-3 extractor com.applovin.exoplayer2.e.i.a_2 (built by the hub com.applovin.exoplayer2.e.h.j_2,
 * kind 1) names it; with no ad SDK here nothing in the app creates one.
 * AC-3 and E-AC-3 frame headers.
 */
package com.applovin.exoplayer2.b;

public final class b_2 {
    /** Nominal bit rates in kbit/s, by half the frame size code (ATSC A/52, table 5.18). */
    private static final int[] BITRATES = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};

    private b_2() {
    }

    /**
     * The size in bytes of the frame whose header starts the data (at least its first 6 bytes), or
     * -1 when the header gives none. A frame holds 1536 samples, so its size in 16-bit words is the
     * bit rate times 96000 over the sample rate; at 44.1 kHz an odd frame size code adds one word.
     */
    public static int a(byte[] header) {
        if (header.length < 6) {
            return -1;
        }
        int bitstreamId = (header[5] & 0xFF) >> 3;
        if (bitstreamId > 10) {
            // E-AC-3: an 11-bit frame size in words, less one.
            int words = (((header[2] & 0x07) << 8) | (header[3] & 0xFF)) + 1;
            return words * 2;
        }
        int sampleRateCode = (header[4] & 0xC0) >> 6;
        int frameSizeCode = header[4] & 0x3F;
        if (sampleRateCode == 3 || frameSizeCode / 2 >= BITRATES.length) {
            return -1;
        }
        int bitrate = BITRATES[frameSizeCode / 2];
        int words;
        if (sampleRateCode == 0) {
            words = bitrate * 2;
        } else if (sampleRateCode == 1) {
            words = bitrate * 96000 / 44100 + (frameSizeCode % 2);
        } else {
            words = bitrate * 3;
        }
        return words * 2;
    }
}
