/*
 * Saved state for the activity's buildPdf suspend function: the L$ fields keep an activity,
 * bitmap, file and PdfDocument. invokeSuspend stores the resumed value in result, sets the sign
 * bit of label and re-enters buildPdf with this same object.
 */
package app.zenrilin;

import android.graphics.Bitmap;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.idcard.ZenriLinActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;

import android.graphics.pdf.PdfDocument;

public final class PreviewContinuation extends ContinuationImpl {
    public ZenriLinActivity L$0;
    public Bitmap L$1;
    public File L$2;
    public PdfDocument L$3;
    public int label;
    public Object result;
    public final ZenriLinActivity this$0;

    public PreviewContinuation(ZenriLinActivity activity, Continuation continuation) {
        super(continuation);
        this.this$0 = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildPdf(this);
    }
}
