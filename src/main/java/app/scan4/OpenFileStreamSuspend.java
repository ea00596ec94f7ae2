package app.scan4;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Opens $outFile for writing inside a job and hands back the open stream. The receiver is
 * responsible for closing it.
 */
public final class OpenFileStreamSuspend extends sb.i_2 implements zb.p_2 {
    public final File $outFile;

    public OpenFileStreamSuspend(File file, qb.g_2 continuation) {
        super(2, continuation);
        this.$outFile = file;
    }

    @Override
    public final qb.g_2 create(Object value, qb.g_2 continuation) {
        return new OpenFileStreamSuspend(this.$outFile, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OpenFileStreamSuspend) create((Jb.y_2) scope, (qb.g_2) completion)).invokeSuspend(mb.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            rb.a_2 coroutineSingletons = rb.a_2.COROUTINE_SUSPENDED;
            m5.i_2.A(result);
            // The single-argument constructor truncates existing content rather than appending to
            // it.
            return new FileOutputStream(this.$outFile);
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
