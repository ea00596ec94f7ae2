package o7;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

/**
 * Stand-in for Play Core's internal APK-verifier data source over a region of a file channel.
 */
public final class n_2 implements e_2 {
    private final FileChannel channel;
    private final long start;
    private final long size;

    public n_2(FileChannel channel, long start, long size) {
        this.channel = channel;
        this.start = start;
        this.size = size;
    }

    @Override
    public long zza() {
        return size;
    }

    @Override
    public void zzb(MessageDigest[] digests, long offset, int size) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(size);
        long position = start + offset;
        while (buffer.hasRemaining()) {
            int read = channel.read(buffer, position);
            if (read < 0) {
                throw new IOException("Unexpected end of file");
            }
            position += read;
        }
        for (MessageDigest digest : digests) {
            buffer.flip();
            digest.update(buffer);
        }
    }
}
