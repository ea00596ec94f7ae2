/*
 * Coroutine body that closes six captured output streams one after another in constructor order
 * and returns Unit. All six must be non-null: a null one throws NullPointerException when reached.
 * The closing happens in one step with no suspension, so the caller should start it only after
 * every write to these streams is done.
 */
package app.scan4;

import java.io.FileOutputStream;

public final class PageStreamCloser extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final FileOutputStream firstStream;
    public final FileOutputStream secondStream;
    public final FileOutputStream thirdStream;
    public final FileOutputStream fourthStream;
    public final FileOutputStream fifthStream;
    public final FileOutputStream sixthStream;

    public PageStreamCloser(
            FileOutputStream firstStream,
            FileOutputStream secondStream,
            FileOutputStream thirdStream,
            FileOutputStream fourthStream,
            FileOutputStream fifthStream,
            FileOutputStream sixthStream,
            kotlin.coroutines.Continuation continuation
    ) {
        super(2, continuation);
        this.firstStream = firstStream;
        this.secondStream = secondStream;
        this.thirdStream = thirdStream;
        this.fourthStream = fourthStream;
        this.fifthStream = fifthStream;
        this.sixthStream = sixthStream;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new PageStreamCloser(
                this.firstStream,
                this.secondStream,
                this.thirdStream,
                this.fourthStream,
                this.fifthStream,
                this.sixthStream,
                continuation
        );
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PageStreamCloser lambda = (PageStreamCloser) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        // The body's result is discarded; invoke returns Unit unless an exception escapes.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);
            // Order matters: if a close throws, its IOException leaves unwrapped through rethrow
            // and the streams after it stay open.
            this.firstStream.close();
            this.secondStream.close();
            this.thirdStream.close();
            this.fourthStream.close();
            this.fifthStream.close();
            this.sixthStream.close();
            return kotlin.Unit.INSTANCE;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions from close pass without a throws clause.
        throw (T) thrown;
    }
}
