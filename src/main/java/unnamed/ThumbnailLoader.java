/*
 * Hands an already decoded Bitmap to Glide for display in an ImageView, wrapped as a coroutine
 * body. Its create and invoke pair rebuilds the instance for each continuation and runs it with
 * Unit. Glide's into call touches the view, so this must run where Android allows view access.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThumbnailLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Bitmap $finalBitmap;
    public final RecyclerView.ViewHolder $holder;
    public final ImageView $thisBinders;

    public ThumbnailLoader(RecyclerView.ViewHolder holder, Bitmap bitmap, ImageView imageView, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$holder = holder;
        this.$finalBitmap = bitmap;
        this.$thisBinders = imageView;
    }


    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ThumbnailLoader(this.$holder, this.$finalBitmap, this.$thisBinders, continuation);
    }


    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ThumbnailLoader) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // sizeMultiplier(0.7F) requests 70% of the target's size, and the Target that into returns
        // becomes the coroutine's result value.
        return com.bumptech.glide.Glide.with(this.$holder.itemView.getContext()).load(this.$finalBitmap).sizeMultiplier(0.7F).into(this.$thisBinders);
    }

}
