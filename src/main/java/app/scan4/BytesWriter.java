package app.scan4;

import java.io.FileOutputStream;

/**
 * Body that writes the whole byte array to output in one call. It never closes output; the caller
 * owns the stream.
 */
public final class BytesWriter extends sb.i_2 implements zb.p_2 {

    public final FileOutputStream output;
    public final byte[] bytes;

    public BytesWriter(FileOutputStream output, byte[] bytes, qb.g_2 continuation) {
        super(2, continuation);
        this.output = output;
        this.bytes = bytes;
    }

    @Override
    public final qb.g_2 create(Object value, qb.g_2 continuation) {
        return new BytesWriter(this.output, this.bytes, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        BytesWriter lambda = (BytesWriter) create((Jb.y_2) scope, (qb.g_2) continuation);
        mb.l_2 unit = mb.l_2.a;
        // The result of invokeSuspend is dropped; invoke always returns the unit value.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            rb.a_2 suspended = rb.a_2.COROUTINE_SUSPENDED;
            m5.i_2.A(result);
            this.output.write(this.bytes);
            return mb.l_2.a;
        } catch (Throwable e) {
            // An IOException from write leaves here unchecked, through rethrow.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
