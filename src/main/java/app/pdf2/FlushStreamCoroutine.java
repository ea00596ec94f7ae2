package app.pdf2;

import java.io.FileOutputStream;

/**
 * Coroutine that flushes a FileOutputStream.
 */
public final class FlushStreamCoroutine extends sb.i_2 implements zb.p_2 {

    public final FileOutputStream stream;

    public FlushStreamCoroutine(FileOutputStream stream,
                                qb.g_2 completion) {
        super(2, completion);
        this.stream = stream;
    }

    @Override
    public final qb.g_2 create(Object value,
                               qb.g_2 completion) {
        // A fresh instance holds the same stream.
        return new FlushStreamCoroutine(stream, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the body straight away, so it never suspends.
        FlushStreamCoroutine coroutine = (FlushStreamCoroutine) create((Jb.y_2) scope, (qb.g_2) completion);
        mb.l_2 unit = mb.l_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            rb.a_2 suspended = rb.a_2.COROUTINE_SUSPENDED;
            m5.i_2.A(result);
            stream.flush();
            return mb.l_2.a;
        } catch (Throwable thrown) {
            // An IOException from flush passes out unchecked, because this method declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown unchanged. The return type only
        // lets callers write "throw".
        throw (T) thrown;
    }
}
