/*
 * Suspend lambda that counts the pages of a PDF at a content Uri and returns the count as a
 * String. It opens the Uri read-only through the content resolver, hands the descriptor to
 * PdfiumCore, and closes the descriptor whether or not reading succeeds. Any exception is printed
 * and the result falls back to "1", so the caller gets a number as text even for a bad file.
 */
package app.pdf;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.garvatro.android.pdfreader.pdfium.PdfiumCore;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class PdfPageCountCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PdfItemViewHolder owner;
    public final Uri uri;
    public final Context context;
    public PdfPageCountCoroutine(Context context, Uri uri, PdfItemViewHolder pdfItemViewHolder, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = pdfItemViewHolder;
        this.uri = uri;
        this.context = context;
    }

    /**
     * Builds a fresh instance bound to the given continuation; the receiver argument is ignored,
     * since context, Uri and owner are all the state it needs.
     */
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        Uri uri = this.uri;
        return new PdfPageCountCoroutine(this.context, uri, this.owner, continuation);
    }

    /**
     * Entry point used by coroutine builders: it creates an instance, then runs invokeSuspend with
     * Unit, because there is no earlier result to resume from.
     */
    public final Object invoke(Object obj, Object obj2) {
        return ((PdfPageCountCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any file is opened.
        kotlin.ResultKt.throwOnFailure(obj);
        Uri uri = this.uri;
        int i = PdfItemViewHolder.POSITION_NONE;
        this.owner.getClass();
        // Falls back to one page when the document can't be read
        int i2 = 1;
        PdfiumCore pdfiumCore = new PdfiumCore(this.context);
        try {
            ParcelFileDescriptor openFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            // A null descriptor leaves the count at 1; e.g. a provider that returns nothing for
            // the Uri yields "1".
            if (openFileDescriptor != null) {
                int pageCount;
                try {
                    pageCount = pdfiumCore.getPageCount(pdfiumCore.newDocument(openFileDescriptor, null));
                } catch (Throwable th) {
                    // Close the descriptor, keeping the original failure
                    kotlin.io.CloseableKt.closeFinally(openFileDescriptor, th);
                    throw th;
                }
                kotlin.io.CloseableKt.closeFinally(openFileDescriptor, null);
                i2 = pageCount;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(i2);
    }
}
