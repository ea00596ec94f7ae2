/*
 * Writes a Bitmap to an already open FileOutputStream as JPEG, run as a coroutine body that yields
 * a Boolean. invoke copies the bitmap and stream into a new instance via create and runs
 * invokeSuspend. The stream is neither flushed nor closed here, so the caller still owns it and
 * must close it afterwards, for example with CloseOutputStream.
 */
package app.scan4;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CompressBitmapJpeg extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final Bitmap bitmap;
    public final FileOutputStream output;

    public CompressBitmapJpeg(Bitmap bitmap2, FileOutputStream fileOutputStream, Continuation<Object> continuation) {
        super(2, continuation);
        this.bitmap = bitmap2;
        this.output = fileOutputStream;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new CompressBitmapJpeg(this.bitmap, this.output, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Boolean> continuation) {
        return ((CompressBitmapJpeg) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        FileOutputStream fileOutputStream = this.output;
        // Quality 100 is the top of Bitmap.compress's 0 to 100 range. The boolean is boxed and
        // returned as the coroutine's value; false means the bitmap could not be written.
        return this.bitmap.compress(compressFormat, 100, fileOutputStream);
    }
}
