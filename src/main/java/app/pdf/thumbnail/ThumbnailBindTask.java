/*
 * Coroutine lambda that puts an already rendered Bitmap into a PageSelectViewHolder's thumbnail
 * view. It only binds; the bitmap is fixed at construction, and create copies it with the holder
 * into a new instance for each continuation.
 */
package app.pdf.thumbnail;

import kotlinx.coroutines.CoroutineScope;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function2;

public final class ThumbnailBindTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final PageSelectViewHolder holder;

    public ThumbnailBindTask(Bitmap bitmap, PageSelectViewHolder pageSelectViewHolder, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.holder = pageSelectViewHolder;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ThumbnailBindTask(this.bitmap, this.holder, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ThumbnailBindTask task = (ThumbnailBindTask) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body's result is dropped; invoke always returns kotlin.Unit.INSTANCE.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Bitmap bitmap = this.bitmap;
        // A null bitmap, as renderPage returns on failure, leaves whatever image the view already
        // shows instead of clearing it.
        if (bitmap != null) {
            this.holder.thumbnail.setImageBitmap(bitmap);
        }
        // Completes without suspending and yields Unit.
        return kotlin.Unit.INSTANCE;
    }
}
