/*
 * Keeps the suspended state of RotateAndCropActivity.saveBitmapToFile between suspension points.
 * label marks the step to resume at, data holds a value carried across the wait, and result gets
 * what the awaited call returned or threw.
 */
package app.scan4;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.RotateAndCropActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RotateAndCropContinuation extends ContinuationImpl {
    public Object data;
    public int label;
    public final RotateAndCropActivity activity;
    public Object result;

    public RotateAndCropContinuation(RotateAndCropActivity rotateAndCropActivity, Continuation<Object> continuation) {
        super(continuation);
        this.activity = rotateAndCropActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspending function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters with null for both value arguments and with this frame as the continuation.
        return RotateAndCropActivity.saveBitmapToFile(this.activity, null, null, this);
    }
}
