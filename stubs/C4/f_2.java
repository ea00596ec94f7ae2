/*
 * Stand-in for a library internal (its scrambled name in the build this code was taken from; the
 * served library keeps it private, or is not served). One merged class with two uses: app.pdf2.DispatchRunnable
 * reads d (cameraview's engine callback holder: d the camera's orchestrator), and SignatureUtils takes it as
 * Play Core's internal APK-verifier data source over a byte buffer.
 */
package C4;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import o7.e_2;

public class f_2 implements e_2 {
    public Object d;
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
