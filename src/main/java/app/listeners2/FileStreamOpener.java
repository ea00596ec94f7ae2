package app.listeners2;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A two-argument coroutine block that opens a FileOutputStream. It creates the file or truncates
 * an existing one.
 */
public final class FileStreamOpener extends sb.i_2 implements zb.p_2 {

    public final File file;

    public FileStreamOpener(File file, qb.g_2 continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final qb.g_2 create(Object obj, qb.g_2 continuation) {
        return new FileStreamOpener(this.file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FileStreamOpener fileStreamOpener = (FileStreamOpener) create((Jb.y_2) obj, (qb.g_2) obj2);
        // The stream returned here must be closed by the caller, for example with
        // FileStreamCloser.
        return fileStreamOpener.invokeSuspend(mb.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            rb.a_2 coroutineSingletons = rb.a_2.COROUTINE_SUSPENDED;
            m5.i_2.A(obj);
            return new FileOutputStream(this.file);
        } catch (Throwable throwable) {
            // A FileNotFoundException reaches the caller unchecked.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
