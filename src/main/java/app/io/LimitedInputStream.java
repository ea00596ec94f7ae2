/*
 * Caps reads after mark(readLimit) at readLimit bytes until reset lifts the cap. limit holds the
 * bytes left, with Integer.MIN_VALUE meaning no cap. clampToLimit shrinks each request, and
 * consume deducts what was actually read or skipped.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
    public int limit = Integer.MIN_VALUE;

    public LimitedInputStream(PooledInputStream pooledInputStream) {
        super(pooledInputStream);
    }

    /**
     * Returns -1 when the cap is used up, and otherwise the request trimmed to what remains.
     * Example: limit 10 and a request of 4096 give 10; after those 10 bytes, limit is 0 and reads
     * return -1.
     */
    public final long clampToLimit(long requested) {
        int current = this.limit;
        return current == 0 ? -1L : (current == Integer.MIN_VALUE || requested <= ((long) current)) ? requested : current;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int available() throws IOException {
        int current = this.limit;
        return current == Integer.MIN_VALUE ? super.available() : Math.min(current, super.available());
    }

    public final void consume(long count) {
        int current = this.limit;
        // An end-of-stream result of -1 leaves the remaining count unchanged.
        if (current == Integer.MIN_VALUE || count == -1) {
            return;
        }
        this.limit = (int) (current - count);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized void mark(int readLimit) {
        super.mark(readLimit);
        this.limit = readLimit;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        if (clampToLimit(1L) == -1) {
            return -1;
        }
        int read = super.read();
        consume(1L);
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized void reset() throws IOException {
        super.reset();
        // After reset there is no cap, so a new mark is needed to limit reads again.
        this.limit = Integer.MIN_VALUE;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final long skip(long count) throws IOException {
        long clampToLimit = clampToLimit(count);
        if (clampToLimit == -1) {
            // Skipping once the cap is used up reports 0 bytes skipped rather than end of stream.
            return 0L;
        }
        long skip = super.skip(clampToLimit);
        consume(skip);
        return skip;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int clampToLimit = (int) clampToLimit(length);
        if (clampToLimit == -1) {
            return -1;
        }
        int read = super.read(buffer, offset, clampToLimit);
        consume(read);
        return read;
    }
}
