package app.scan4;

import java.io.FileOutputStream;

/**
 * Job that writes the same $buffer to three output streams in order and returns mb.l_2.a. The
 * streams stay open afterwards.
 */
public final class WriteBytesToStreams extends sb.i_2 implements zb.p_2 {
    public final FileOutputStream $out1;
    public final byte[] $buffer;
    public final FileOutputStream $out2;
    public final FileOutputStream $out3;

    public WriteBytesToStreams(FileOutputStream fileOutputStream, byte[] buffer, FileOutputStream fileOutputStream2, FileOutputStream fileOutputStream3, qb.g_2 continuation) {
        super(2, continuation);
        this.$out1 = fileOutputStream;
        this.$buffer = buffer;
        this.$out2 = fileOutputStream2;
        this.$out3 = fileOutputStream3;
    }

    @Override
    public final qb.g_2 create(Object value, qb.g_2 continuation) {
        return new WriteBytesToStreams(this.$out1, this.$buffer, this.$out2, this.$out3, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((WriteBytesToStreams) create((Jb.y_2) scope, (qb.g_2) completion)).invokeSuspend(mb.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            rb.a_2 coroutineSingletons = rb.a_2.COROUTINE_SUSPENDED;
            m5.i_2.A(result);
            // Each write sends the whole array. A failure on an earlier stream skips the later
            // ones, and sneakyThrow rethrows the IOException unchanged. An empty buffer writes
            // nothing but still succeeds.
            this.$out1.write(this.$buffer);
            this.$out2.write(this.$buffer);
            this.$out3.write(this.$buffer);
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
