package app.filebrowser;

import coroutines.CoroutineScope;

import core.Unit;

import continuations.Continuation;

import suspension.CoroutineSingletons;

import suspend.lambda.VariableArityLambda;

import functions.Function2;

import results.ResultKt;

// Shows the page count badge on the given holder.
public final class BadgeCountUpdate extends VariableArityLambda implements Function2 {
    public final FileViewHolder holder;
    public final Integer count;

    public BadgeCountUpdate(FileViewHolder viewHolder, Integer pageCount, Continuation continuation) {
        super(2, continuation);
        this.holder = viewHolder;
        this.count = pageCount;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets a fresh copy with the same holder and count. The value argument is
        // ignored.
        return new BadgeCountUpdate(this.holder, this.count, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BadgeCountUpdate) create((CoroutineScope) scope, (Continuation) continuation))

.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        FileViewHolder fileViewHolder = this.holder;
        // A null count shows as the text "null".
        fileViewHolder.badgeView.setText(String.valueOf(this.count));
        // Both badge views are made visible here, which reverses the hiding done when a non-PDF
        // row is bound.
        fileViewHolder.badgeIcon.setVisibility(0);
        fileViewHolder.badgeView.setVisibility(0);
        return Unit.INSTANCE;
    }
}
