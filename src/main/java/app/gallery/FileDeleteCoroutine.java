package app.gallery;

import android.view.View;

import app.documents.Page;
import app.storage.AppDatabaseProvider;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Coroutine body of the page menu's delete: removes the page's row from the scanner database
 * (its image files are already deleted).
 */
public final class FileDeleteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final Page page;

    public FileDeleteCoroutine(View view, Page page, Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.page = page;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FileDeleteCoroutine(this.view, this.page, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FileDeleteCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        AppDatabaseProvider.getInstance(this.view.getContext()).pageDao().delete(this.page.pageId);
        return Unit.INSTANCE;
    }
}
