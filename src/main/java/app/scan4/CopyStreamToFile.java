/*
 * Copies an InputStream into a file as a coroutine body and returns the byte count as a Long. The
 * parent directory is created first, and the output stream is opened and closed around the copy.
 * Once the copy is attempted, the finally block closes the input stream whether the copy succeeds
 * or fails, so starting this lambda hands over ownership of the input stream.
 */
package app.scan4;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CopyStreamToFile extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Long>, Object> {
    public final File file;
    public final InputStream input;

    public CopyStreamToFile(File file, InputStream inputStream, Continuation<Object> continuation) {
        super(2, continuation);
        this.file = file;
        this.input = inputStream;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new CopyStreamToFile(this.file, this.input, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Long> continuation) {
        return ((CopyStreamToFile) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        File file2 = this.file;
        InputStream inputStream = this.input;
        // Number of copied bytes; a failed copy is thrown to the caller.
        Object result;
        try {
            // mkdirs result is ignored; if the directory cannot be made, opening the file throws
            // and the copy fails.
            File parentFile = file2.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            // Opening truncates an existing file, so a failed copy can leave it empty or partly
            // written.
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            try {
                result = new Long(ByteStreamsKt.copyTo(inputStream, fileOutputStream, ConstantsKt.DEFAULT_BUFFER_SIZE));
            } catch (Throwable th) {
                // closeFinally closes the output and attaches any close failure to th as
                // suppressed, so the copy error remains the one rethrown.
                CloseableKt.closeFinally(fileOutputStream, th);
                throw th;
            }
            CloseableKt.closeFinally(fileOutputStream, null);
        } catch (Exception e2) {
            System.out.println("Error: " + e2.getLocalizedMessage());
            // Any Exception, including a copy failure rethrown above, is logged and wrapped. A
            // Throwable that is not an Exception skips this catch but still reaches the finally.
            throw new RuntimeException(e2);
        } finally {
            try {
                inputStream.close();
            } catch (Exception e) {
                System.out.println("Error closing InputStream: " + e.getLocalizedMessage());
            }
        }
        return result;
    }
}
