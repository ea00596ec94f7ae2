/*
 * Coroutine body that writes a page count into a FileViewHolder's badge and shows both the badge
 * text and its icon. create binds a new copy with the same holder and count to a fresh
 * continuation, and invoke runs that copy with Unit. invokeSuspend never suspends, so each run
 * finishes in one pass and returns Unit.
 */
package app.filebrowser;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.view.View;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

// Shows the page count badge on the given holder.
public final class BadgeCountUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileViewHolder holder;
    public final Integer count;

    public BadgeCountUpdate(FileViewHolder viewHolder, Integer pageCount, Continuation continuation) {
        super(2, continuation);
        this.holder = viewHolder;
        this.count = pageCount;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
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
        // Rethrows any failure handed in by the continuation before a view is touched.
        ResultKt.throwOnFailure(result);
        FileViewHolder fileViewHolder = this.holder;
        // count goes through String.valueOf(Object), so a null count shows the text "null".
        fileViewHolder.badgeView.setText(String.valueOf(this.count));
        fileViewHolder.badgeIcon.setVisibility(View.VISIBLE);
        fileViewHolder.badgeView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
