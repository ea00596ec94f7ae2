/*
 * Coroutine body that dismisses $dialog and returns kotlin.Unit.INSTANCE. invoke makes a new
 * instance for the completion via create and runs it with Unit.
 */
package app.scan4;

public final class DismissDialogJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.appcompat.app.AlertDialog $dialog;

    public DismissDialogJob(androidx.appcompat.app.AlertDialog alertDialog, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$dialog = alertDialog;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new DismissDialogJob(this.$dialog, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DismissDialogJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is thrown here and the dialog stays shown.
        kotlin.ResultKt.throwOnFailure(result);
        // The same dialog reference is kept across create, so every instance made from one job
        // dismisses the same dialog.
        this.$dialog.dismiss();
        return kotlin.Unit.INSTANCE;
    }

}
