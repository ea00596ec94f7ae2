package pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.util.SizeF;

import com.garvatro.android.pdfreader.pdfium.PdfDocument;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;

import java.io.File;
import java.io.IOException;

import app.pages.PageSet;
import store.PageRenderer;

/**
 * A stored PDF opened for the fill-and-sign screen through PdfiumCore: the page count, and one
 * PageSet per page that the viewer places its elements on.
 */
public final class PdfDocumentInfo extends PageRenderer {
    public final File file;
    public final int pageCount;
    public final PdfiumCore pdfiumCore;
    public final PdfDocument pdfDocument;

    public PdfDocumentInfo(Context context, String fileId, File file) throws IOException {
        super(fileId);
        this.file = file;
        this.pdfiumCore = new PdfiumCore(context);
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        try {
            this.pdfDocument = pdfiumCore.newDocument(fd, null);
        } catch (Exception e) {
            // the engine refuses a damaged or protected file with an IOException it does not declare
            fd.close();
            throw e;
        }
        this.pageCount = pdfiumCore.getPageCount(pdfDocument);
        for (int i = 0; i < pageCount; i++) {
            pages.add(new PageSet(this, i));
        }
    }

    @Override
    public SizeF getPageSize(int index) {
        pdfiumCore.openPage(pdfDocument, index);
        return new SizeF(pdfiumCore.getPageWidthPoint(pdfDocument, index), pdfiumCore.getPageHeightPoint(pdfDocument, index));
    }

    @Override
    public void renderPage(int index, Bitmap bitmap) {
        pdfiumCore.openPage(pdfDocument, index);
        pdfiumCore.renderPage(pdfDocument, bitmap, index, 0, 0, bitmap.getWidth(), bitmap.getHeight(), true);
    }

    @Override
    public void close() {
        pdfiumCore.closeDocument(pdfDocument);
    }
}
