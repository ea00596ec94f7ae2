/*
 * Writes a file's name into whichever of two RecyclerView holder types it was given. create clones
 * the lambda with the same holder and file for a new continuation, invoke builds that clone and
 * runs it at once, and invokeSuspend does the work without ever suspending.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BindFileNameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecyclerView.ViewHolder $holder;
    public final File $file;

    public BindFileNameCoroutine(RecyclerView.ViewHolder holder, File file, Continuation continuation) {
        super(2, continuation);
        this.$holder = holder;
        this.$file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BindFileNameCoroutine(this.$holder, this.$file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BindFileNameCoroutine coroutine = (BindFileNameCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend has no suspension point, so it finishes here; its result is discarded and
        // Unit returned.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        RecyclerView.ViewHolder holder = this.$holder;
        if (holder instanceof FileViewHolder) {
            ((FileViewHolder) holder).title.setText(this.$file.getName());
        } else {
            // A holder of any other type is rejected rather than left unbound. Both branches show
            // only the last path segment, e.g. report.pdf for /docs/report.pdf.
            if (!(holder instanceof DetailViewHolder)) {
                throw new IllegalArgumentException("Unknown view holder type");
            }
            ((DetailViewHolder) holder).name.setText(this.$file.getName());
        }
        return Unit.INSTANCE;
    }
}
