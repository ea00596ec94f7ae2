package app.scan4;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Opens a new FileOutputStream on file, creating or truncating it. The caller owns the stream and
 * must close it.
 */
public final class FileStreamOpener2 extends sb.i_2 implements zb.p_2 {

    public final File file;

    public FileStreamOpener2(File file, qb.g_2 continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final qb.g_2 create(Object value, qb.g_2 continuation) {
        return new FileStreamOpener2(this.file, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FileStreamOpener2) create((Jb.y_2) scope, (qb.g_2) continuation)).invokeSuspend(mb.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            rb.a_2 suspended = rb.a_2.COROUTINE_SUSPENDED;
            m5.i_2.A(result);
            return new FileOutputStream(this.file);
        } catch (Throwable e) {
            // FileNotFoundException, when the file cannot be opened, leaves unchecked.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
