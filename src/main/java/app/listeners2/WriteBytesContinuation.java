package app.listeners2;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A two-argument suspend block that writes the whole byte array to the stream. It neither flushes
 * nor closes the stream; that stays with the caller.
 */
public final class WriteBytesContinuation extends sb.i_2 implements zb.p_2 {
    public final FileOutputStream stream;
    public final byte[] data;

    public WriteBytesContinuation(FileOutputStream fileOutputStream, byte[] bytes, qb.g_2 continuation) {
        super(2, continuation);
        this.stream = fileOutputStream;
        this.data = bytes;
    }

    @Override
    public final qb.g_2 create(Object obj, qb.g_2 continuation) {
        // Every copy shares the same stream and array, so writes from repeated runs append to one
        // stream.
        return new WriteBytesContinuation(this.stream, this.data, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and runs it straight away.
        return ((WriteBytesContinuation) create(obj, (qb.g_2) obj2)).invokeSuspend(mb.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m5.i_2.A(obj);
        try {
            this.stream.write(this.data);
        } catch (IOException e) {
            // The overridden method declares no checked exceptions, so the error is rethrown unchecked
            throw sneakyThrow(e);
        }
        return mb.l_2.a;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
