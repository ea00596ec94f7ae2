/*
 * Writes the data of a captured picture to an open FileOutputStream as a coroutine body. The whole
 * byte array goes out in a single write call. The stream is neither flushed nor closed, so the
 * caller keeps ownership and must close it afterwards, for example with CloseOutputStream. invoke
 * runs a fresh instance from create that shares the same stream and picture.
 */
package app.scan4;

import java.io.FileOutputStream;
import java.io.IOException;

import com.otaliastudios.cameraview.PictureResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class WriteBytesToStream extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FileOutputStream output;
    public final PictureResult payload;

    public WriteBytesToStream(FileOutputStream fileOutputStream, PictureResult captureData, Continuation<Object> continuation) {
        super(2, continuation);
        this.output = fileOutputStream;
        this.payload = captureData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WriteBytesToStream(this.output, this.payload, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((WriteBytesToStream) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FileOutputStream fileOutputStream = this.output;
        // getData returns the picture's bytes as captured; they are written as they are, with no
        // decoding or compression.
        byte[] bArr = this.payload.getData();
        try {
            // A write failure can leave the file partly written; the IOException reaches the
            // caller unchanged.
            fileOutputStream.write(bArr);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        return Unit.INSTANCE;
    }

    // Lets a checked exception pass through unchanged, as the Kotlin caller expects.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
