package app.scan4;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Creates or truncates file and returns a fresh stream. Closing it is up to the caller.
 */
public final class OutputFileOpener extends sb.i_2 implements zb.p_2 {

    public final File file;

    public OutputFileOpener(File file, qb.g_2 continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final qb.g_2 create(Object value, qb.g_2 continuation) {
        return new OutputFileOpener(this.file, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OutputFileOpener) create((Jb.y_2) scope, (qb.g_2) continuation)).invokeSuspend(mb.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            rb.a_2 suspended = rb.a_2.COROUTINE_SUSPENDED;
            m5.i_2.A(result);
            return new FileOutputStream(this.file);
        } catch (Throwable e) {
            // When the file cannot be opened, FileNotFoundException escapes unchecked.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
