/*
 * Holds the suspended state of WatermarkActivity.savePdfWithWatermark between resumes, including
 * the resumed result and the step label.
 */
package app.watermark.ui;

import com.dranoren.digitalsignaturemaker.pdftools.watermark.WatermarkActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WatermarkSuspendContinuation extends ContinuationImpl {
    public final WatermarkActivity activity;
    public Object result;
    public int label;
    public WatermarkActivity owner;

    public WatermarkSuspendContinuation(WatermarkActivity watermarkActivity, Continuation continuation) {
        super(continuation);
        this.activity = watermarkActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells savePdfWithWatermark that it is being resumed, not freshly
        // called, so it reuses this continuation object.
        this.label |= Integer.MIN_VALUE;
        return WatermarkActivity.savePdfWithWatermark(this.activity, this);
    }
}
