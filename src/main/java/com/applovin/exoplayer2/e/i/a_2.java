/*
 * Recognises a stream by its frame sync pattern and then feeds raw bytes to reader b. Sniffing
 * through a(i_2) skips any ID3 tags, then requires four sync-word frames in a row within 8192
 * bytes. a(j_2) connects b to the output and registers a fixed v_2.b_2. Each a(i_2, u_2) call
 * reads one chunk into buffer c and passes it to b. A seek through a(long, long) resets b and
 * clears d, so the next read signals b again before any data is passed.
 */
package com.applovin.exoplayer2.e.i;

import java.io.IOException;

public final class a_2 implements com.applovin.exoplayer2.e.h_2 {
    /**
     * The shared factory is a code-1 j_2, whose createExtractors calls b() and so returns one
     * fresh a_2 per call.
     */
    public static final com.applovin.exoplayer2.e.l_2 a = new com.applovin.exoplayer2.e.h.j_2(1);
    private final b_2 b = new b_2();
    private final com.applovin.exoplayer2.l.y_2 c = new com.applovin.exoplayer2.l.y_2(2786);
    /**
     * Whether b has received its a(0L, 4) start call since construction or the last seek.
     */
    private boolean d;

    private static com.applovin.exoplayer2.e.h_2[] a() {
        return new com.applovin.exoplayer2.e.h_2[]{new a_2()};
    }

    public static com.applovin.exoplayer2.e.h_2[] b() {
        return a();
    }

    @Override // com.applovin.exoplayer2.e.h_2
    public boolean a(com.applovin.exoplayer2.e.i_2 input) throws IOException {
        com.applovin.exoplayer2.l.y_2 scratch = new com.applovin.exoplayer2.l.y_2(10);
        int startPosition = 0;
        // Skips leading ID3 tags (4801587 is "ID3").
        while (true) {
            input.d(scratch.d(), 0, 10);
            scratch.d(0);
            if (scratch.m() != 4801587) {
                break;
            }
            scratch.e(3);
            // m() consumed 3 bytes and e(3) skips 3 more, so v() reads the size stored at offsets
            // 6 to 9. A tag size of 1000 advances startPosition by 1010, which counts the 10-byte
            // header.
            int id3Length = scratch.v();
            startPosition += id3Length + 10;
            input.c(id3Length);
        }
        // Rewinds peeking to the stream start and then peeks past all the tags, so sync scanning
        // begins right after the last tag.
        input.a();
        input.c(startPosition);
        int peekPosition = startPosition;
        int syncCount = 0;
        // Needs four consecutive frames starting with the sync word 0x0B77 (2935).
        while (true) {
            input.d(scratch.d(), 0, 6);
            scratch.d(0);
            // On a mismatch, scanning rewinds, retries one byte later and restarts the count. With
            // startPosition 1010, detection gives up once peekPosition reaches 9202.
            if (scratch.i() != 2935) {
                input.a();
                peekPosition++;
                if (peekPosition - startPosition >= 8192) {
                    return false;
                }
                input.c(peekPosition);
                syncCount = 0;
            } else {
                syncCount++;
                if (syncCount >= 4) {
                    return true;
                }
                // The frame size is computed from the six header bytes already peeked, so
                // advancing frameSize - 6 lands on the next frame's header.
                int frameSize = com.applovin.exoplayer2.b.b_2.a(scratch.d());
                // A size of -1 means the header could not be sized, so the stream is rejected.
                if (frameSize == -1) {
                    return false;
                }
                input.c(frameSize - 6);
            }
        }
    }

    @Override // com.applovin.exoplayer2.e.h_2
    public void a(com.applovin.exoplayer2.e.j_2 output) {
        // The reader is attached to the output before output.a() is called and the fixed v_2.b_2
        // is set.
        this.b.a(output, new ad_2.d_2(0, 1));
        output.a();
        output.a(new com.applovin.exoplayer2.e.v_2.b_2(-9223372036854775807L));
    }

    @Override // com.applovin.exoplayer2.e.h_2
    public int a(com.applovin.exoplayer2.e.i_2 input, com.applovin.exoplayer2.e.u_2 seekPosition) throws IOException {
        // Reads up to 2786 bytes into c's backing array. End of input returns -1, and any other
        // result returns 0 so that the caller reads again.
        int bytesRead = input.a(this.c.d(), 0, 2786);
        if (bytesRead == -1) {
            return -1;
        }
        // c's array is reused on every call, so the position goes back to 0 and the limit is set
        // to bytesRead, which keeps b from seeing stale bytes from a previous chunk.
        this.c.d(0);
        this.c.c(bytesRead);
        if (!this.d) {
            // This runs only on the first read after construction or a seek, just before b
            // receives the chunk.
            this.b.a(0L, 4);
            this.d = true;
        }
        this.b.a(this.c);
        return 0;
    }

    @Override // com.applovin.exoplayer2.e.h_2
    public void a(long position, long timeUs) {
        // Clearing d makes the next read call b.a(0L, 4) again after b has been reset here.
        this.d = false;
        this.b.a();
    }

    @Override // com.applovin.exoplayer2.e.h_2
    public void c() {
    }
}
