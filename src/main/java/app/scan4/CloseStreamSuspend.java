package app.scan4;

import java.io.FileOutputStream;

/**
 * Closes $out inside a job. The stream must not be written to after this job has run.
 */
public final class CloseStreamSuspend extends sb.i_2 implements zb.p_2 {
    public final FileOutputStream $out;

    public CloseStreamSuspend(FileOutputStream fileOutputStream, qb.g_2 continuation) {
        super(2, continuation);
        this.$out = fileOutputStream;
    }

    @Override
    public final qb.g_2 create(Object value, qb.g_2 continuation) {
        return new CloseStreamSuspend(this.$out, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CloseStreamSuspend) create((Jb.y_2) scope, (qb.g_2) completion)).invokeSuspend(mb.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            rb.a_2 coroutineSingletons = rb.a_2.COROUTINE_SUSPENDED;
            m5.i_2.A(result);
            // An IOException from close leaves through sneakyThrow without wrapping, so it
            // propagates from invokeSuspend as the original checked type.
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
