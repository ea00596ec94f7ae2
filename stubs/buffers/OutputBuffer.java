/*
 * Stand-in for a library internal that only app.helpers.AppUtils names; nothing in the app creates
 * one. A growable byte buffer that is closed once built.
 */
package buffers;

import java.util.Arrays;

public class OutputBuffer {
    public static final OutputBuffer EMPTY = new OutputBuffer();
    public byte[] data = new byte[0];
    public int size;
    public Object pending;
    public boolean closed;

    public void compact() {
        data = Arrays.copyOf(data, size);
    }
}
