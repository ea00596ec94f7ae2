/*
 * Adapts either an InputStream or a ByteBuffer to the InputStream interface, and the constructor
 * fixes which. In mode 0, reads, skips and close go to the wrapped stream, and markPosition serves
 * as the count available() returns; it drops to 0 once any read reports end of stream. In mode 1,
 * bytes come from the buffer's current position, available() is the buffer's remaining count, and
 * mark and reset save and restore that position.
 */
package app.imagecache;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Input stream over either another InputStream (mode 0) or a ByteBuffer (mode 1).
 */
public final class ByteBufferInputStream extends InputStream {
    /** either an [InputStream] or a [ByteBuffer], depending on [mode] */
    public final Object source;
    /**
     * mode 1: marked position in the buffer, -1 if unset;
     * mode 0: reported available bytes, 0 once the end is reached
     */
    public int markPosition;
    /** 0 wraps an InputStream, 1 wraps a ByteBuffer */
    public final int mode;


    public ByteBufferInputStream(InputStream delegate) {
        super();
        this.mode = 0;
        this.source = delegate;
        // available() reports 1073741824 (2^30) until a read returns -1.
        this.markPosition = 1073741824;
    }

    public ByteBufferInputStream(ByteBuffer byteBuffer) {
        super();
        // A value of -1 means no mark is set, so reset() throws until mark() has been called.
        this.markPosition = -1;
        this.mode = 1;
        this.source = byteBuffer;
    }

    /**
     * The read limit given to mark() is ignored, so the mark stays valid however far reading goes.
     */
    private synchronized void updateMark() {
        this.markPosition = ((ByteBuffer) this.source).position();
    }

    /**
     * The mark is kept after a reset, so repeated resets return to the same position. The cast to
     * Buffer calls Buffer.position(int), which exists on every Java version.
     */
    private synchronized void resetToMark() throws IOException {
        int i = this.markPosition;
        if (i == -1) {
            throw new IOException("Cannot reset to unset mark position");
        }
        ((Buffer) ((ByteBuffer) this.source)).position(i);
    }

    @Override
    public final int available() {
        switch (this.mode) {
            case 0:
                return this.markPosition;
            default:
                return ((ByteBuffer) this.source).remaining();
        }
    }

    @Override
    public final void close() throws IOException {
        switch (this.mode) {
            case 0:
                ((InputStream) this.source).close();
                return;
            default:
                super.close();
                return;
        }
    }

    @Override
    public final synchronized void mark(int i) {
        switch (this.mode) {
            case 1:
                updateMark();
                return;
            default:
                // In mode 0, markSupported() is false and InputStream.reset() throws IOException,
                // so mark and reset do not work.
                super.mark(i);
                return;
        }
    }

    @Override
    public final boolean markSupported() {
        switch (this.mode) {
            case 1:
                return true;
            default:
                return super.markSupported();
        }
    }

    @Override
    public final int read() throws IOException {
        switch (this.mode) {
            case 0:
                int read = ((InputStream) this.source).read();
                if (read == -1) {
                    this.markPosition = 0;
                }
                return read;
            default:
                ByteBuffer byteBuffer = (ByteBuffer) this.source;
                if (byteBuffer.hasRemaining()) {
                    // Masking turns the signed byte into a value from 0 to 255, so byte -1 (0xFF)
                    // becomes 255 and -1 means only end of stream.
                    return byteBuffer.get() & 255;
                }
                return -1;
        }
    }

    @Override
    public final synchronized void reset() throws IOException {
        switch (this.mode) {
            case 1:
                resetToMark();
                return;
            default:
                super.reset();
                return;
        }
    }

    @Override
    public final long skip(long j) throws IOException {
        long min;
        switch (this.mode) {
            case 0:
                return ((InputStream) this.source).skip(j);
            default:
                ByteBuffer byteBuffer = (ByteBuffer) this.source;
                if (!byteBuffer.hasRemaining()) {
                    // An exhausted buffer makes skip return -1, not 0.
                    return -1L;
                }
                // Skips at most the remaining bytes. With 10 left, skip(25) advances 10 and
                // returns 10.
                min = Math.min(j, available());
                ((Buffer) byteBuffer).position((int) (((long) byteBuffer.position()) + min));
                return min;
        }
    }

    @Override
    public final int read(byte[] bArr) throws IOException {
        switch (this.mode) {
            case 0:
                int read = ((InputStream) this.source).read(bArr);
                if (read == -1) {
                    this.markPosition = 0;
                }
                return read;
            default:
                // InputStream.read(byte[]) calls read(bArr, 0, length), so the buffer branch of
                // the method below does the work.
                return super.read(bArr);
        }
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        switch (this.mode) {
            case 0:
                int read = ((InputStream) this.source).read(bArr, i, i2);
                if (read == -1) {
                    this.markPosition = 0;
                }
                return read;
            default:
                ByteBuffer byteBuffer = (ByteBuffer) this.source;
                if (!byteBuffer.hasRemaining()) {
                    return -1;
                }
                // Copies no more than what remains. With 4 bytes left and i2 of 8, bArr[i] through
                // bArr[i + 3] are filled and 4 is returned.
                int min = Math.min(i2, available());
                byteBuffer.get(bArr, i, min);
                return min;
        }
    }

}
