/*
 * Coroutine body that shows a row's preview image and loads a given bitmap into it with Glide,
 * skipping the work when the adapter's context is not a live Activity. create copies the captured
 * adapter, holder and bitmap into a fresh instance for each run, and invoke starts that instance
 * with Unit. The body has no suspension point, so it finishes in one call.
 */
package app.documents.ui;

import android.app.Activity;
import android.graphics.Bitmap;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ThumbnailLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final DocumentListAdapter adapter;
    public final FileViewHolder holder;

    public ThumbnailLoadTask(DocumentListAdapter documentListAdapter, FileViewHolder fileViewHolder, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.adapter = documentListAdapter;
        this.holder = fileViewHolder;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ThumbnailLoadTask(this.adapter, this.holder, this.bitmap, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ThumbnailLoadTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // A non-Activity context or a destroyed Activity leaves the row untouched.
        if (this.adapter.context instanceof Activity && !((Activity) this.adapter.context).isDestroyed()) {
            this.holder.preview.setVisibility(0);
            // Glide is given the application context. sizeMultiplier 0.3F loads the image at 30%
            // of the target size, for example 90 pixels for a 300-pixel view.
            com.bumptech.glide.Glide.with(((Activity) this.adapter.context).getApplicationContext()).load(this.bitmap).sizeMultiplier(0.3F).into(this.holder.preview);
        }
        return Unit.INSTANCE;
    }
}
