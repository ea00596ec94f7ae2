/*
 * Holds the suspended state of DocumentScanActivity.saveCapturedImages between suspension points.
 * The fields keep that function's locals, such as bitmaps, files and output streams, alive while
 * it waits. label records which step to resume at, and result receives the value or failure passed
 * back on resume.
 */
package app.scan4;

import android.graphics.Bitmap;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DocumentScanContinuation extends ContinuationImpl {
    public Object bitmap;
    public Object buffer;
    public Object blurMaskBounds;
    public Object payload;
    public Object entry;
    public Object path;
    public File file;
    public Object page;
    public FileOutputStream output;
    public FileOutputStream output2;
    public FileOutputStream output3;
    public FileOutputStream output4;
    public FileOutputStream output5;
    public FileOutputStream output6;
    public Bitmap scaledBitmap;
    public Object result;
    public int label;
    public final DocumentScanActivity activity;

    public DocumentScanContinuation(DocumentScanActivity documentScanActivity, Continuation<Object> continuation) {
        super(continuation);
        this.activity = documentScanActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspending function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the function with a null first argument and with this frame, whose label and
        // fields carry the state.
        return this.activity.saveCapturedImages(null, this);
    }
}
