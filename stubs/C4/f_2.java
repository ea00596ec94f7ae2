package C4;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import o7.e_2;

/**
 * Stand-in for Play Core's internal APK-verifier data source over a byte buffer.
 */
public final class f_2 implements e_2 {
    private final ByteBuffer buffer;

    public f_2(ByteBuffer buffer) {
        this.buffer = buffer.slice();
    }

    @Override
    public long zza() {
        return buffer.capacity();
    }

    @Override
    public void zzb(MessageDigest[] digests, long offset, int size) {
        ByteBuffer region;
        synchronized (buffer) {
            buffer.position((int) offset);
            buffer.limit((int) offset + size);
            region = buffer.slice();
            buffer.clear();
        }
        for (MessageDigest digest : digests) {
            region.position(0);
            digest.update(region);
        }
    }
}
