package app.scan4;

import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Job that passes $input to X5.j_2.m with each of the three outputs, in order. Only the long
 * result of the third call is returned, boxed as Long.
 */
public final class CopyStreamsJob extends sb.i_2 implements zb.p_2 {
    public final InputStream $input;
    public final FileOutputStream $out1;
    public final FileOutputStream $out2;
    public final FileOutputStream $out3;

    public CopyStreamsJob(InputStream inputStream, FileOutputStream fileOutputStream, FileOutputStream fileOutputStream2, FileOutputStream fileOutputStream3, qb.g_2 continuation) {
        super(2, continuation);
        this.$input = inputStream;
        this.$out1 = fileOutputStream;
        this.$out2 = fileOutputStream2;
        this.$out3 = fileOutputStream3;
    }

    @Override
    public final qb.g_2 create(Object value, qb.g_2 continuation) {
        return new CopyStreamsJob(this.$input, this.$out1, this.$out2, this.$out3, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CopyStreamsJob) create((Jb.y_2) scope, (qb.g_2) completion)).invokeSuspend(mb.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rb.a_2 coroutineSingletons = rb.a_2.COROUTINE_SUSPENDED;
        m5.i_2.A(result);
        // All three calls share one InputStream that is never reset here, so each call starts
        // where the previous one left the stream.
        X5.j_2.m(this.$input, this.$out1);
        X5.j_2.m(this.$input, this.$out2);
        return new Long(X5.j_2.m(this.$input, this.$out3));
    }
}
