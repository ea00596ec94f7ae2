/*
 * Stand-in for a library internal that only a branch of tasks.DispatchRunnable names; nothing in the
 * app creates one. Closes a stream, ignoring failures.
 */
package util;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {
    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
