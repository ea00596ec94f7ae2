/*
 * Collects the bytes of a line that crosses LineReader buffer refills, then decodes them with the
 * reader's charset in toString.
 */
package diskcache;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class LineBuffer extends ByteArrayOutputStream {

    public final LineReader reader;

    public LineBuffer(LineReader reader, int size) {
        super(size);
        this.reader = reader;
    }

    @Override
    public final String toString() {

        int count = this.count;
        // a trailing '\r' is left out
        int length = count > 0 && this.buf[count - 1] == 13 ? count - 1 : count;

        try {
            String line = new String(this.buf, 0, length, this.reader.charset.name());
            return line;
        } catch (UnsupportedEncodingException exception) {
            // The name comes from an existing Charset object, so an unsupported-encoding failure
            // is treated as impossible and rethrown as an AssertionError.
            throw new AssertionError(exception);
        }

    }

}
