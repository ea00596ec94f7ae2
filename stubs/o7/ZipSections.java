package o7;

import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stand-in for Play Core's internal ZIP helpers of the APK verifier: finds the end of central
 * directory record.
 */
public final class ZipSections {
    private ZipSections() {
    }

    /**
     * The EOCD record (little-endian, positioned at 0) and its file offset, looking back over at
     * most maxCommentSize bytes of archive comment; null when there is none.
     */
    public static Pair<ByteBuffer, Long> findEocd(RandomAccessFile file, int maxCommentSize) throws IOException {
        long fileSize = file.length();
        if (fileSize < 22) {
            return null;
        }
        int maxComment = (int) Math.min(maxCommentSize, fileSize - 22);
        ByteBuffer buf = ByteBuffer.allocate(22 + maxComment);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        long bufOffset = fileSize - buf.capacity();
        file.seek(bufOffset);
        file.readFully(buf.array(), buf.arrayOffset(), buf.capacity());
        for (int comment = 0; comment <= maxComment; comment++) {
            int pos = buf.capacity() - 22 - comment;
            if (buf.getInt(pos) == 0x06054b50 && (buf.getShort(pos + 20) & 0xffff) == comment) {
                buf.position(pos);
                ByteBuffer eocd = buf.slice();
                eocd.order(ByteOrder.LITTLE_ENDIAN);
                return Pair.create(eocd, bufOffset + pos);
            }
        }
        return null;
    }

    public static void checkLittleEndian(ByteBuffer buffer) {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }
}
