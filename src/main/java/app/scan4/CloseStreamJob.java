package app.scan4;

import java.io.FileOutputStream;

/**
 * Job that closes the captured output stream. Closing a FileOutputStream that is already closed
 * has no further effect.
 */
public final class CloseStreamJob extends sb.i_2 implements zb.p_2 {
    public final FileOutputStream $out;

    public CloseStreamJob(FileOutputStream fileOutputStream, qb.g_2 continuation) {
        super(2, continuation);
        this.$out = fileOutputStream;
    }

    @Override
    public final qb.g_2 create(Object value, qb.g_2 continuation) {
        return new CloseStreamJob(this.$out, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CloseStreamJob) create((Jb.y_2) scope, (qb.g_2) completion)).invokeSuspend(mb.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            rb.a_2 coroutineSingletons = rb.a_2.COROUTINE_SUSPENDED;
            m5.i_2.A(result);
            // close may throw IOException. sneakyThrow passes it on unchanged, so it escapes even
            // though invokeSuspend declares no checked exception.
            this.$out.close();
            return mb.l_2.a;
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
