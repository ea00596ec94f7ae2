/*
 * Kotlin suspend lambda that writes a whole byte array to a given FileOutputStream when the
 * coroutine runs. create makes a fresh copy bound to the new continuation, invoke starts that copy
 * with Unit, and invokeSuspend does the single write without ever suspending.
 */
package app.listeners2;

import java.io.FileOutputStream;
import java.io.IOException;

public final class WriteBytesContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FileOutputStream stream;
    public final byte[] data;

    public WriteBytesContinuation(FileOutputStream fileOutputStream, byte[] bytes, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.stream = fileOutputStream;
        this.data = bytes;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Both fields are shared with the new instance, so every copy writes the same array to the
        // same stream.
        return new WriteBytesContinuation(this.stream, this.data, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WriteBytesContinuation) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before any byte is written.
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            // The stream is neither flushed nor closed here; the caller keeps ownership of it.
            this.stream.write(this.data);
        } catch (IOException e) {
            // The overridden method declares no checked exceptions, so the error is rethrown unchecked
            throw sneakyThrow(e);
        }
        return kotlin.Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
