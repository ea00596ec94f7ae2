package app.gallery;

import app.documents.Page;
import app.storage.AppDatabaseProvider;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Coroutine body of the page list's delete: removes the page's row from the scanner database,
 * then drops the page from the adapter's list on the screen's thread (the row was already
 * reported removed).
 */
public final class ConversionRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PageAdapter adapter;
    public final Page page;

    public ConversionRequest(PageAdapter adapter, Page page, Continuation continuation) {
        super(2, continuation);
        this.adapter = adapter;
        this.page = page;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ConversionRequest(this.adapter, this.page, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ConversionRequest) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        AppDatabaseProvider.getInstance(this.adapter.activity).pageDao().delete(this.page.pageId);
        this.adapter.activity.runOnUiThread(() -> this.adapter.documents.remove(this.page));
        return Unit.INSTANCE;
    }
}
