/*
 * Suspend lambda that renders page 0 of a PDF at a content Uri into a full-size ARGB_8888 bitmap
 * for a merge-list row. It opens the Uri read-only, renders through PdfiumCore, closes the Pdfium
 * document in a finally block and then closes the descriptor, and returns the bitmap. A null
 * descriptor returns null at once. Any exception is printed and also yields null, so callers must
 * handle a missing thumbnail.
 */
package app.pdf;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.garvatro.android.pdfreader.pdfium.PdfDocument;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class PdfThumbnailCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PdfItemViewHolder owner;
    public final Context context;
    public final Uri uri;

   public PdfThumbnailCoroutine(Context context, Uri uri, PdfItemViewHolder pdfItemViewHolder, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = pdfItemViewHolder;
        this.context = context;
        this.uri = uri;
    }

    /**
     * Copies context, Uri and owner into a new instance for the given continuation; the receiver
     * argument is not stored.
     */
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PdfThumbnailCoroutine(this.context, this.uri, this.owner, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((PdfThumbnailCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation)obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        Uri uri = this.uri;

        int i = PdfItemViewHolder.POSITION_NONE;
        this.owner.getClass();

        Bitmap bitmap = null;
        PdfiumCore pdfiumCore = new PdfiumCore(this.context);

        try {
            ParcelFileDescriptor openFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            // With no descriptor there is nothing to render, so the result is null and no Pdfium
            // work is done.
            if (openFileDescriptor == null) {
                return null;
            }
            Bitmap createBitmap;
            try {
                // Render the first page at its full size
                PdfDocument openDocument = pdfiumCore.newDocument(openFileDescriptor, null);
                try {
                pdfiumCore.openPage(openDocument, 0);
                // Sizes come from the page's point dimensions at one pixel per point; e.g. a 612
                // by 792 point page gives a 612x792 bitmap of about 1.9 MB at 4 bytes per pixel.
                int pageWidth = pdfiumCore.getPageWidthPoint(openDocument, 0);
                int pageHeight = pdfiumCore.getPageHeightPoint(openDocument, 0);
                createBitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
                pdfiumCore.renderPage(openDocument, createBitmap, 0, 0, 0, pageWidth, pageHeight, false);
                } finally {
                // Runs even if opening or rendering the page throws, so the document is closed
                // before the descriptor's closeFinally below.
                pdfiumCore.closeDocument(openDocument);
                }
            } catch (Throwable th) {
                // Close the descriptor, keeping the original failure
                kotlin.io.CloseableKt.closeFinally(openFileDescriptor, th);
                throw th;
            }
            kotlin.io.CloseableKt.closeFinally(openFileDescriptor, null);
            bitmap = createBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
