/*
 * Resumable state for DocumentScanActivity.importPdf. Its public fields hold a file descriptor, a
 * PdfRenderer, the current page and its bitmaps, list and map results, an output file, and page,
 * size and loop counters. invokeSuspend saves the incoming result, sets the top bit of label, and
 * calls importPdf again with null arguments and this object.
 */
package app.scan4;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;

import java.io.File;
import java.util.List;
import java.util.Map;

public final class PdfRenderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DocumentScanActivity owner;
    public Object firstArgument;
    public Object secondArgument;
    public ParcelFileDescriptor fileDescriptor;
    public PdfRenderer renderer;
    public List pageList;
    public PdfRenderer.Page page;
    public Bitmap pageBitmap;
    public Bitmap workBitmap;
    public Bitmap resultBitmap;
    public List itemList;
    public List outputList;
    public Map resultMap;
    public File outputFile;
    public int pageIndex;
    public int pageCount;
    public int width;
    public int height;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final DocumentScanActivity activity;

    public PdfRenderContinuation(DocumentScanActivity documentScanActivity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.activity = documentScanActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        DocumentType companion = DocumentScanActivity.scanMode;
        // importPdf is called on the activity captured at construction, not on the owner field.
        return this.activity.importPdf(null, null, this);
    }
}
