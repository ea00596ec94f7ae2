/*
 * Forwards every call to the stream in wrapped. A read or skip that throws an IOException stores
 * it in exception before rethrowing. release clears both fields and offers the object to the
 * static POOL for reuse, so it must not be used again until wrapped is set; any call in between
 * would hit a null wrapped.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class PooledInputStream extends InputStream {
    /**
     * Shared by all instances. ArrayDeque is not thread-safe, so offers are made while locking on
     * the deque itself.
     */
    public static final ArrayDeque POOL;
    public IOException exception;
    public InputStream wrapped;

    static {
        POOL = new ArrayDeque(0);
    }

    @Override // java.io.InputStream
    public final int available() throws IOException {
        // available, close, mark and reset pass failures straight through without recording them.
        return this.wrapped.available();
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        this.wrapped.close();
    }

    @Override // java.io.InputStream
    public final void mark(int i) {
        this.wrapped.mark(i);
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        return this.wrapped.markSupported();
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        try {
            return this.wrapped.read();
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    /**
     * Both fields are cleared before the offer, so a pooled instance holds no stream and no stale
     * error.
     */
    public final void release() {
        this.exception = null;
        this.wrapped = null;
        ArrayDeque arrayDeque = POOL;
        synchronized (arrayDeque) {
            arrayDeque.offer(this);
        }
    }

    @Override // java.io.InputStream
    public final synchronized void reset() throws IOException {
        this.wrapped.reset();
    }

    @Override // java.io.InputStream
    public final long skip(long count) throws IOException {
        try {
            return this.wrapped.skip(count);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer) throws IOException {
        try {
            return this.wrapped.read(buffer);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            return this.wrapped.read(buffer, offset, length);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }
}
