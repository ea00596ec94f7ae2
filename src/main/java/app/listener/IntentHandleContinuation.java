/*
 * Holds the suspended state of CameraActivity.openCropScreen between resumptions: the activity, an
 * Intent, the last result and the step label.
 */
package app.listener;

import android.content.Intent;

import com.dranoren.digitalsignaturemaker.scan_signature.CameraActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IntentHandleContinuation extends ContinuationImpl {
    public final CameraActivity activity;
    public Intent intent;
    public Object result;
    public int state;

    public IntentHandleContinuation(CameraActivity cameraActivity, Continuation continuation2) {
        super(continuation2);
        this.activity = cameraActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit keeps the lower bits of state, so 1 becomes -2147483647.
        // openCropScreen is then re-entered with a null second argument and this continuation.
        this.state |= Integer.MIN_VALUE;
        return CameraActivity.openCropScreen(this.activity, null, this);
    }
}
