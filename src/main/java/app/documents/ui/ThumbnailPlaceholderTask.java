/*
 * Coroutine body that makes a row's thumbnail view visible and shows the ic_badge_pdf drawable in
 * it. create builds a fresh instance around the same holder for each run, and invoke starts it
 * with Unit. The body has no suspension point, so it completes in one call.
 */
package app.documents.ui;

import com.dranoren.digitalsignaturemaker.R;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ThumbnailPlaceholderTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileViewHolder holder;

    public ThumbnailPlaceholderTask(FileViewHolder fileViewHolder, Continuation continuation) {
        super(2, continuation);
        this.holder = fileViewHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ThumbnailPlaceholderTask(this.holder, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ThumbnailPlaceholderTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure($result);
        // 0 is View.VISIBLE.
        this.holder.thumbnail.setVisibility(0);
        this.holder.thumbnail.setImageResource(R.drawable.ic_badge_pdf);
        return Unit.INSTANCE;
    }
}
