/*
 * Coroutine body that renders one PDF page to a Bitmap, choosing the page from the end of a
 * PageRange. create copies the captured holder, context, uri and range into a fresh instance bound
 * to a new continuation, invoke runs that copy, and invokeSuspend does the work through
 * PdfThumbnailViewHolder.renderPage.
 */
package app.pdf.thumbnail;

import kotlinx.coroutines.CoroutineScope;

import app.model.PageRange;

import android.content.Context;
import android.net.Uri;

import kotlin.jvm.functions.Function2;

public final class PdfPageTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PdfThumbnailViewHolder holder;
    public final Context context;
    public final Uri uri;
    public final PageRange pageSelection;

    public PdfPageTask(PdfThumbnailViewHolder pdfThumbnailViewHolder, Context context, Uri uri, PageRange pageRange, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = pdfThumbnailViewHolder;
        this.context = context;
        this.uri = uri;
        this.pageSelection = pageRange;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PdfPageTask(this.holder, this.context, this.uri, this.pageSelection, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PdfPageTask) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failed result; the body has no suspension point, so
        // it returns the rendered Bitmap, or null, directly.
        kotlin.ResultKt.throwOnFailure(obj);
        // endPage is treated as 1-based: endPage 5 gives page index 4.
        int i = this.pageSelection.endPage - 1;
        return PdfThumbnailViewHolder.renderPage(this.holder, this.context, this.uri, i);
    }
}
