/*
 * Renders each page of a stored document into a bitmap on a background thread and collects the
 * bitmaps into a new PDF written to the output path. The input is opened through DocumentStore.
 * Each page is drawn onto a white bitmap whose longer side is 2048 px and is handed, with the
 * page's size, to a MixedHolder that wraps a PdfDocument. The file is written at the end. The
 * Boolean result and cancellation are reported to the viewer through the FontMetricsCodec
 * callback.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.SizeF;

import com.dranoren.digitalsignaturemaker.sign.fill.document.FASDocumentViewer;

import app.imagetopdf.ui.FontMetricsCodec;
import store.DocumentStore;
import store.PageRenderer;
import app.pages.PageSet;
import pdf.PdfDocumentInfo;
import app.render.MixedHolder;

public final class DocumentRenderTask extends AsyncTask<Void, Void, Boolean> {
    public final FontMetricsCodec callback;
    public final Context context;
    public final String inputPath;
    /**
     * Target length in pixels of each page bitmap's longer side.
     */
    public final int maxDimension = 2048;
    public final String outputPath;

    public DocumentRenderTask(FASDocumentViewer fASDocumentViewer, String str, String str2, FontMetricsCodec fontMetricsCodec) {
        this.context = fASDocumentViewer;
        this.inputPath = str;
        this.outputPath = str2;
        this.callback = fontMetricsCodec;
    }

    @Override // android.os.AsyncTask
    public final Boolean doInBackground(Void[] voidArr) {
        PageRenderer open;
        MixedHolder mixedHolder;
        int pageCount;
        Context context = this.context;
        // Looper.prepare throws if the thread already has a Looper, so it is only called when
        // there is none.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        boolean completed = false;
        try {
            open = DocumentStore.getInstance(context).open(this.inputPath);
            mixedHolder = new MixedHolder();
            mixedHolder.kind = 1;
            mixedHolder.value = null;
            mixedHolder.extra = null;
            String str = this.outputPath;
            PdfDocument pdfDocument = new PdfDocument();
            mixedHolder.value = pdfDocument;
            mixedHolder.extra = str;
            // Casts the opened renderer to PdfDocumentInfo to read its page count; any failure
            // while opening or setting up returns false before any page is drawn.
            pageCount = ((PdfDocumentInfo) open).pageCount;
        } catch (Exception | OutOfMemoryError unused) {
            return completed;
        }
        try {
            int i = 0;
            while (true) {
                if (i >= pageCount) {
                    completed = true;
                    break;
                }
                // Cancellation is checked before each page and again after rendering, so a
                // cancelled task stops without adding the page it just rendered.
                if (isCancelled()) {
                    break;
                }
                PageSet page = open.getPage(i);
                SizeF size = page.getSize();
                float width = size.getWidth();
                float height = size.getHeight();
                int i2 = this.maxDimension;
                // Scales so that the longer side is 2048 px: a 612 x 792 portrait page gives 1583
                // x 2048, and a 792 x 612 landscape page gives 2048 x 1583.
                float f = height > width ? (i2 / height) * width : i2;
                float round = height > width ? i2 : Math.round((f / width) * height);
                Bitmap createBitmap = Bitmap.createBitmap(Math.round(f), Math.round(round), Bitmap.Config.ARGB_8888);
                createBitmap.setHasAlpha(false);
                // Fills the bitmap with opaque white (-1) before rendering, so the page content is
                // drawn over white.
                createBitmap.eraseColor(-1);
                open.getPage(i).renderPage(context, createBitmap, true);
                if (isCancelled()) {
                    break;
                }
                mixedHolder.drawPage(size, createBitmap);
                // Recycled after drawPage so that its pixel memory is freed before the next page
                // is rendered.
                createBitmap.recycle();
                i++;
            }
            // The pages drawn so far are written out also when the task was cancelled
            mixedHolder.writePdf();
        } catch (Exception | OutOfMemoryError unused2) {
            completed = false;
        }
        // Any exception or OutOfMemoryError in the loop or the write makes the result false.
        // Otherwise the result reflects whether the loop finished.
        return completed;
    }

    /**
     * Cancellation and successful completion both reopen the PDF viewer through the
     * FileNameConfirmListener held as the codec's target. A false result only closes the
     * progress dialog.
     */
    @Override // android.os.AsyncTask
    public final void onCancelled(Boolean bool) {
        FontMetricsCodec fontMetricsCodec = this.callback;
        if (fontMetricsCodec != null) {
            ((FileNameConfirmListener) fontMetricsCodec.target).viewer.openPdfViewer();
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Boolean bool) {
        FontMetricsCodec fontMetricsCodec = this.callback;
        if (fontMetricsCodec != null && Boolean.TRUE.equals(bool)) {
            ((FileNameConfirmListener) fontMetricsCodec.target).viewer.openPdfViewer();
        } else if (fontMetricsCodec != null) {
            ((FileNameConfirmListener) fontMetricsCodec.target).viewer.progressDialog.dismiss();
        }
    }
}
