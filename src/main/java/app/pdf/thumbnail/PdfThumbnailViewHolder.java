/*
 * Row holder that owns a HolderScope built on the main dispatcher and offers a static helper that
 * opens a content Uri as a PDF and draws one page into a new Bitmap. The three page tasks call
 * this helper; it closes the document and descriptor it opens and turns Exceptions into a null
 * result.
 */
package app.pdf.thumbnail;

import app.coroutines.HolderScope;

import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvatro.android.pdfreader.pdfium.PdfDocument;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;

public final class PdfThumbnailViewHolder extends RecyclerView.ViewHolder {
    public final HolderScope scope;

    public PdfThumbnailViewHolder(View view) {
        super(view);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The scope belongs to this holder and dispatches on the main thread.
        this.scope = new HolderScope(Dispatchers.getMain());
    }

    // Renders one page of the document into a bitmap; returns null when opening, rendering or closing fails
    public static final Bitmap renderPage(PdfThumbnailViewHolder holder, Context context, Uri uri, int pageIndex) {
        PdfiumCore pdfiumCore = new PdfiumCore(context);
        try {
            // Opened read-only; a provider that returns no descriptor yields null before any
            // Pdfium work.
            ParcelFileDescriptor parcelFileDescriptorOpenFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            if (parcelFileDescriptorOpenFileDescriptor == null) {
                return null;
            }
            Bitmap bitmapCreateBitmap;
            try {
                PdfDocument pdfDocumentOpenDocument = pdfiumCore.newDocument(parcelFileDescriptorOpenFileDescriptor, null);
                try {
                    pdfiumCore.openPage(pdfDocumentOpenDocument, pageIndex);
                    int pageWidth = pdfiumCore.getPageWidthPoint(pdfDocumentOpenDocument, pageIndex);
                    int pageHeight = pdfiumCore.getPageHeightPoint(pdfDocumentOpenDocument, pageIndex);
                    // Bitmap size equals the page size in points, one pixel per point: a 612 x 792
                    // page gives a 612 x 792 ARGB_8888 bitmap of 1,938,816 bytes.
                    bitmapCreateBitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(...)");
                    pdfiumCore.renderPage(pdfDocumentOpenDocument, bitmapCreateBitmap, pageIndex, 0, 0, pageWidth, pageHeight, false);
                } finally {
                    // The document is closed whether rendering succeeds or throws, and before the
                    // descriptor is closed.
                    pdfiumCore.closeDocument(pdfDocumentOpenDocument);
                }
            } catch (Throwable failure) {
                try {
                    throw failure;
                } catch (Throwable rethrown) {
                    // Close the descriptor, keeping the original failure
                    kotlin.io.CloseableKt.closeFinally(parcelFileDescriptorOpenFileDescriptor, failure);
                    throw rethrown;
                }
            }
            kotlin.io.CloseableKt.closeFinally(parcelFileDescriptorOpenFileDescriptor, null);
            return bitmapCreateBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
