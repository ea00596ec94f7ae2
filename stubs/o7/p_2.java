package o7;

import java.nio.ByteBuffer;

/**
 * Stand-in for Play Core's internal APK-verifier record of where the v2 signature block and the
 * ZIP sections lie.
 */
public final class p_2 {
    /** The v2 signature scheme block. */
    public final ByteBuffer e;
    /** Offset of the APK signing block. */
    public final long b;
    /** Offset of the central directory. */
    public final long c;
    /** Offset of the end of central directory record. */
    public final long d;
    /** The end of central directory record. */
    public final ByteBuffer f;

    public p_2(ByteBuffer signatureBlock, long apkSigningBlockOffset, long centralDirOffset, long eocdOffset, ByteBuffer eocd) {
        this.e = signatureBlock;
        this.b = apkSigningBlockOffset;
        this.c = centralDirOffset;
        this.d = eocdOffset;
        this.f = eocd;
    }
}
