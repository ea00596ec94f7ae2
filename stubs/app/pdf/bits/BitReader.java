package app.pdf.bits;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for a library internal that only a dead branch of app.annotation.edit.AnnotationTask
 * names (code of a library that the decompiler folded into that class); nothing in the app creates
 * it. Only the members that branch touches.
 */
public class BitReader {
    private final InputStream in;
    private int buffer;
    private int bitsLeft;

    public BitReader(InputStream in) {
        this.in = in;
    }

    /** The next count bits, most significant first. */
    public long readBits(int count) throws IOException {
        long value = 0;
        for (int i = 0; i < count; i++) {
            if (bitsLeft == 0) {
                buffer = in.read();
                if (buffer < 0) {
                    throw new java.io.EOFException();
                }
                bitsLeft = 8;
            }
            bitsLeft--;
            value = (value << 1) | ((buffer >> bitsLeft) & 1);
        }
        return value;
    }

    public void close() throws IOException {
        in.close();
    }
}
