/*
 * Coroutine body that writes $bitmap to $stream as a JPEG at quality 100 and returns the boolean
 * from Bitmap.compress, boxed as an Object. invoke binds a fresh instance to the given completion
 * through create and runs it with kotlin.Unit.INSTANCE. The stream is neither flushed nor closed
 * here and is left open for the caller.
 */
package app.scan4;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

public final class CompressBitmapJpeg2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Bitmap $bitmap;
    public final FileOutputStream $stream;

    public CompressBitmapJpeg2(Bitmap bitmap, FileOutputStream fileOutputStream, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$bitmap = bitmap;
        this.$stream = fileOutputStream;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new CompressBitmapJpeg2(this.$bitmap, this.$stream, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CompressBitmapJpeg2) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is thrown before anything is written.
        kotlin.ResultKt.throwOnFailure(result);
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        Bitmap bitmap = this.$bitmap;
        FileOutputStream fileOutputStream = this.$stream;
        // Quality 100 is the top of the 0 to 100 range that compress accepts, and the boolean
        // reports whether compress succeeded.
        return bitmap.compress(compressFormat, 100, fileOutputStream);
    }

}
