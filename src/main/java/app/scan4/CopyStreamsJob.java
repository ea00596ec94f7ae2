package app.scan4;

import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Job that copies all of $input to each of the three outputs, in order. Only the long
 * result of the third copy is returned, boxed as Long.
 */
public final class CopyStreamsJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final InputStream $input;
    public final FileOutputStream $out1;
    public final FileOutputStream $out2;
    public final FileOutputStream $out3;

    public CopyStreamsJob(InputStream inputStream, FileOutputStream fileOutputStream, FileOutputStream fileOutputStream2, FileOutputStream fileOutputStream3, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$input = inputStream;
        this.$out1 = fileOutputStream;
        this.$out2 = fileOutputStream2;
        this.$out3 = fileOutputStream3;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new CopyStreamsJob(this.$input, this.$out1, this.$out2, this.$out3, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CopyStreamsJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The stream is read once, so each of the three copies gets all of its bytes.
        byte[] bytes = kotlin.io.ByteStreamsKt.readBytes(this.$input);
        kotlin.io.ByteStreamsKt.copyTo(new java.io.ByteArrayInputStream(bytes), this.$out1, 8192);
        kotlin.io.ByteStreamsKt.copyTo(new java.io.ByteArrayInputStream(bytes), this.$out2, 8192);
        return new Long(kotlin.io.ByteStreamsKt.copyTo(new java.io.ByteArrayInputStream(bytes), this.$out3, 8192));
    }
}
