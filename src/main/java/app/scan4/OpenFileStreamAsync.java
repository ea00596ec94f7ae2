package app.scan4;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Job that creates a FileOutputStream for $file and returns it open. Nothing here closes it, so
 * ownership passes to the caller.
 */
public final class OpenFileStreamAsync extends sb.i_2 implements zb.p_2 {
    public final File $file;

    public OpenFileStreamAsync(File file, qb.g_2 continuation) {
        super(2, continuation);
        this.$file = file;
    }

    @Override
    public final qb.g_2 create(Object value, qb.g_2 continuation) {
        return new OpenFileStreamAsync(this.$file, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OpenFileStreamAsync) create((Jb.y_2) scope, (qb.g_2) completion)).invokeSuspend(mb.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            rb.a_2 coroutineSingletons = rb.a_2.COROUTINE_SUSPENDED;
            m5.i_2.A(result);
            // A missing parent directory, or a path that names a directory, makes this throw
            // FileNotFoundException, which is rethrown unchanged.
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
