/*
 * Keeps the suspended state of DocumentScanActivity.launchRotateAndCrop. On resume it saves the
 * result in value, marks label with its top bit, and calls that method again, passing null and
 * this object.
 */
package app.scan4;

import android.content.Intent;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;

public final class ScanResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Intent intent;
    public Object value;
    public int label;
    public final DocumentScanActivity activity;

    public ScanResultContinuation(DocumentScanActivity documentScanActivity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.activity = documentScanActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return DocumentScanActivity.launchRotateAndCrop(this.activity, null, this);
    }
}
