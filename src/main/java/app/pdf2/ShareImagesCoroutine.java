/*
 * A suspend lambda that opens a share chooser for a list of image URIs. create builds a new
 * instance with the same context and list. invoke creates one and runs its body right away,
 * returning Unit whatever the body returns.
 */
package app.pdf2;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Coroutine that shares multiple image URIs via an intent chooser.
 */
public final class ShareImagesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final Context context;
    public final List uris;

    public ShareImagesCoroutine(Context context, List uris,
                                kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.context = context;
        this.uris = uris;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value,
                               kotlin.coroutines.Continuation completion) {
        return new ShareImagesCoroutine(context, uris, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ShareImagesCoroutine coroutine = (ShareImagesCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown before any intent is built.
        kotlin.ResultKt.throwOnFailure(result);
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(
                Intent.EXTRA_STREAM, new ArrayList(uris));
        // Grants the receiving app read access to the shared content URIs, so it can open files it
        // does not own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Context context = this.context;
        context.startActivity(Intent.createChooser(intent,
                context.getString(2132018317)));
        return kotlin.Unit.INSTANCE;
    }
}
