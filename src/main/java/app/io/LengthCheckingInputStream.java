/*
 * Counts the bytes passing through a wrapped stream and, at end of stream, throws if fewer arrived
 * than the length given at construction. Every read path feeds its result into onBytesRead.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.util.FileNameFactory;

public final class LengthCheckingInputStream extends FilterInputStream {
    public int bytesRead;
    public final long expectedLength;

    /**
     * Non-negative counts are added, and -1 means end of stream. Example: with 100 expected and 60
     * read, EOF gives an IOException. Reading beyond the expected length is not checked.
     */
    public final void onBytesRead(int count) throws IOException {
        if (count >= 0) {
            this.bytesRead += count;
            return;
        }
        long read = this.bytesRead;
        long expected = this.expectedLength;
        if (expected - read > 0) {
            throw new IOException(FileNameFactory.newBuilder("Failed to read all expected data, expected: ", expected, ", but read: ")
                    .append(this.bytesRead).toString());
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and what the wrapped stream has ready,
        // cast to int.
        return (int) Math.max(this.expectedLength - this.bytesRead, this.in.available());
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int read() throws IOException {
        int read = super.read();
        onBytesRead(read >= 0 ? 1 : -1);
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] buffer) throws IOException {
        // Routes through the three-argument read, so each byte is counted once.
        return read(buffer, 0, buffer.length);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int read(byte[] buffer, int offset, int length) throws IOException {
        int read = super.read(buffer, offset, length);
        onBytesRead(read);
        return read;
    }

    public LengthCheckingInputStream(InputStream inputStream, long expectedLength) {
        super(inputStream);
        this.expectedLength = expectedLength;
    }
}
