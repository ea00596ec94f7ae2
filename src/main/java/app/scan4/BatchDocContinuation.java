/*
 * Carries the suspended state of BatchDocActivity.processDocuments, with public fields for the
 * activity, a title, an item list, a dialog and its view. invokeSuspend records the result, sets
 * the top bit of label and re-enters processDocuments with this object as the continuation.
 */
package app.scan4;

import android.view.View;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.BatchDocActivity;

import java.util.ArrayList;

public final class BatchDocContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BatchDocActivity activity;
    public String title;
    public ArrayList items;
    public androidx.appcompat.app.AlertDialog dialog;
    public View view;
    public Object value;
    public int label;
    public final BatchDocActivity scanner;

    public BatchDocContinuation(BatchDocActivity batchDocActivity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.scanner = batchDocActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return BatchDocActivity.processDocuments(null, null, this.scanner, null, null, this);
    }
}
