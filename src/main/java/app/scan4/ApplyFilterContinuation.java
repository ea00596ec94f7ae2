/*
 * Holds the resumable state for ApplyFilterActivity.saveFilteredBitmap: invokeSuspend stores the
 * incoming result, sets the top bit of label, then calls that method again with this object as the
 * continuation.
 */
package app.scan4;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.ApplyFilterActivity;

public final class ApplyFilterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object savedValue;
    public Object result;
    public int label;
    public final ApplyFilterActivity this$0;

    public ApplyFilterContinuation(ApplyFilterActivity applyFilterActivity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = applyFilterActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The re-entry passes null for both middle arguments, so only this object and the activity
        // go along.
        return ApplyFilterActivity.saveFilteredBitmap(this.this$0, null, null, this);
    }
}
