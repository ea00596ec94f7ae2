package app.scan4;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

/**
 * Job that writes $bitmap into $stream as JPEG. It neither flushes nor closes the stream, so the
 * caller must.
 */
public final class CompressBitmapJpeg2 extends sb.i_2 implements zb.p_2 {
    public final Bitmap $bitmap;
    public final FileOutputStream $stream;

    public CompressBitmapJpeg2(Bitmap bitmap, FileOutputStream fileOutputStream, qb.g_2 continuation) {
        super(2, continuation);
        this.$bitmap = bitmap;
        this.$stream = fileOutputStream;
    }

    @Override
    public final qb.g_2 create(Object value, qb.g_2 continuation) {
        return new CompressBitmapJpeg2(this.$bitmap, this.$stream, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CompressBitmapJpeg2) create((Jb.y_2) scope, (qb.g_2) completion)).invokeSuspend(mb.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rb.a_2 coroutineSingletons = rb.a_2.COROUTINE_SUSPENDED;
        m5.i_2.A(result);
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        Bitmap bitmap = this.$bitmap;
        FileOutputStream fileOutputStream = this.$stream;
        // Quality 100 is the top of the 0 to 100 range. compress returns false when compression
        // fails, and that value is boxed as the result.
        return bitmap.compress(compressFormat, 100, fileOutputStream);
    }

}
