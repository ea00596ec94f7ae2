/*
 * Holds the suspended state of CameraActivity.countPdfPages between resumptions: a URI, an open
 * stream, the current and previous results, and the step label.
 */
package app.listener;

import android.net.Uri;

import com.dranoren.digitalsignaturemaker.scan_signature.CameraActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.InputStream;

public final class UriLoadContinuation extends ContinuationImpl {
    public final CameraActivity activity;
    public InputStream stream;
    public Uri uri;
    public Object result;
    public int state;
    public Object previousResult;

    public UriLoadContinuation(CameraActivity cameraActivity, Continuation continuation2) {
        super(continuation2);
        this.activity = cameraActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit keeps the lower bits of state, so 0 becomes -2147483648.
        // countPdfPages is then re-entered with a null second argument and this continuation.
        this.state |= Integer.MIN_VALUE;
        return CameraActivity.countPdfPages(this.activity, null, this);
    }
}
