package app.scan4;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Job of arity two that opens an output stream on $file. create copies the captured file into each
 * new instance. The stream is returned open, so the caller owns it.
 */
public final class OpenFileStream extends sb.i_2 implements zb.p_2 {
    public final File $file;

    public OpenFileStream(File file, qb.g_2 continuation) {
        super(2, continuation);
        this.$file = file;
    }

    @Override
    public final qb.g_2 create(Object value, qb.g_2 continuation) {
        return new OpenFileStream(this.$file, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OpenFileStream) create((Jb.y_2) scope, (qb.g_2) completion)).invokeSuspend(mb.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            rb.a_2 coroutineSingletons = rb.a_2.COROUTINE_SUSPENDED;
            m5.i_2.A(result);
            // The single-argument constructor truncates an existing file instead of appending to
            // it.
            return new FileOutputStream(this.$file);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
