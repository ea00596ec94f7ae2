package app.util;

import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;
import java.io.OutputStream;

/** Copies streams, and the null checks that the file screens make on the way. */
public final class StreamUtils {
    private StreamUtils() {
    }

    /** Copies all of in to out and gives the number of bytes copied; neither stream is closed. */
    public static long copy(InputStream in, OutputStream out) {
        return ByteStreamsKt.copyTo(in, out, 8192);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
