package app.listeners2;

import java.io.FileOutputStream;

/**
 * A two-argument coroutine block that closes the stream. Each invocation gets a fresh copy made by
 * create.
 */
public final class FileStreamCloser extends sb.i_2 implements zb.p_2 {
    public final FileOutputStream stream;

    public FileStreamCloser(FileOutputStream fileOutputStream, qb.g_2 continuation) {
        super(2, continuation);
        this.stream = fileOutputStream;
    }

    @Override
    public final qb.g_2 create(Object obj, qb.g_2 continuation) {
        return new FileStreamCloser(this.stream, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FileStreamCloser fileStreamCloser = (FileStreamCloser) create((Jb.y_2) obj, (qb.g_2) obj2);
        mb.l_2 unit = mb.l_2.a;
        // invoke runs the body straight away and returns Unit, whatever the body produces.
        fileStreamCloser.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            rb.a_2 coroutineSingletons = rb.a_2.COROUTINE_SUSPENDED;
            m5.i_2.A(obj);
            this.stream.close();
            return mb.l_2.a;
        } catch (Throwable throwable) {
            // An IOException from close reaches the caller unchecked.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
