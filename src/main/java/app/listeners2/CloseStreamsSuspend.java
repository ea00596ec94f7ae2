/*
 * Coroutine body that closes an output stream and then an input stream, both handed in at
 * construction. invoke makes a fresh copy through create, which carries only the completion
 * continuation, and then runs invokeSuspend at once. invokeSuspend finishes without suspending. An
 * exception from either close leaves through rethrow with its type unchanged.
 */
package app.listeners2;

import java.io.InputStream;
import java.io.OutputStream;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CloseStreamsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OutputStream output;
    public final InputStream input;

    public CloseStreamsSuspend(OutputStream outputStream, InputStream inputStream, Continuation continuation) {
        super(2, continuation);
        this.output = outputStream;
        this.input = inputStream;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CloseStreamsSuspend(output, input, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create ignores its first argument, so the cast to CoroutineScope only checks the type. A
        // value of another type throws ClassCastException here.
        CloseStreamsSuspend closeStreamsSuspend = (CloseStreamsSuspend) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend's return value is dropped, and Unit.INSTANCE is returned directly.
        closeStreamsSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // If a failed Result is passed in, it is thrown before any stream is touched, so in
            // that case neither stream is closed.
            kotlin.ResultKt.throwOnFailure(result);
            // Output is closed first. If that close throws, input is still closed and the
            // exception passes out unchecked.
            try {
                output.close();
            } finally {
                input.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, is thrown as it is. The RuntimeException return type
            // only lets this line compile as a throw statement.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
