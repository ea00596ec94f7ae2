package app.scan4;

import java.io.FileOutputStream;

/**
 * Closes $out1, $out2 and $out3 in that order inside one job. It returns mb.l_2.a only when all
 * three closes succeed.
 */
public final class CloseThreeStreamsJob extends sb.i_2 implements zb.p_2 {
    public final FileOutputStream $out1;
    public final FileOutputStream $out2;
    public final FileOutputStream $out3;

    public CloseThreeStreamsJob(FileOutputStream fileOutputStream, FileOutputStream fileOutputStream2, FileOutputStream fileOutputStream3, qb.g_2 continuation) {
        super(2, continuation);
        this.$out1 = fileOutputStream;
        this.$out2 = fileOutputStream2;
        this.$out3 = fileOutputStream3;
    }

    @Override
    public final qb.g_2 create(Object value, qb.g_2 continuation) {
        return new CloseThreeStreamsJob(this.$out1, this.$out2, this.$out3, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CloseThreeStreamsJob) create((Jb.y_2) scope, (qb.g_2) completion)).invokeSuspend(mb.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            rb.a_2 coroutineSingletons = rb.a_2.COROUTINE_SUSPENDED;
            m5.i_2.A(result);
            // An IOException from one close ends the sequence before the following streams are
            // closed. sneakyThrow rethrows it unwrapped.
            this.$out1.close();
            this.$out2.close();
            this.$out3.close();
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
