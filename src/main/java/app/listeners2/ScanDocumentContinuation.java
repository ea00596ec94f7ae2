/*
 * Kotlin coroutine continuation for ScanDocumentActivity.launchCropActivity. It keeps the resumed
 * result, a label state and an intent slot across suspensions, and re-enters that method with
 * itself.
 */
package app.listeners2;

import android.content.Intent;

import com.dranoren.digitalsignaturemaker.Activities.ScanDocumentActivity;

public final class ScanDocumentContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Intent intent;
    public Object result;
    public int state;
    public final ScanDocumentActivity activity;

    public ScanDocumentContinuation(ScanDocumentActivity scanDocumentActivity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.activity = scanDocumentActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the state as resumed, so the re-entered method can tell a resumption
        // from a fresh call.
        this.state |= Integer.MIN_VALUE;
        return ScanDocumentActivity.launchCropActivity(this.activity, null, this);
    }
}
