package o7;

import java.io.IOException;
import java.security.MessageDigest;

/**
 * Stand-in for Play Core's internal APK-verifier data source (package-private in feature-delivery):
 * a byte range that can feed message digests.
 */
public interface e_2 {
    /** Size of the range in bytes. */
    long zza();

    /** Feeds size bytes from offset into every digest. */
    void zzb(MessageDigest[] digests, long offset, int size) throws IOException;
}
