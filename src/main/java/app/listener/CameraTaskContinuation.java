/*
 * Holds the suspended state of CameraActivity.renderPdfPage between resumptions: the owner
 * activity, the document, two input streams, the last result and two integer counters.
 */
package app.listener;

import com.dranoren.digitalsignaturemaker.scan_signature.CameraActivity;

import kotlin.coroutines.Continuation;
import pdfrender.PdfDocument2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.InputStream;

public final class CameraTaskContinuation extends ContinuationImpl {
    public final CameraActivity activity;
    public CameraActivity owner;
    public PdfDocument2 document;
    public InputStream fallbackStream;
    public InputStream inputStream;
    public Object result;
    public int index;
    public int state;

    public CameraTaskContinuation(CameraActivity cameraActivity, Continuation continuation2) {
        super(continuation2);
        this.activity = cameraActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit keeps the lower bits of state, so 2 becomes -2147483646. The call
        // then re-enters renderPdfPage with null and 0 for its other arguments and this object as
        // the continuation.
        this.state |= Integer.MIN_VALUE;
        return CameraActivity.renderPdfPage(this.activity, null, 0, this);
    }
}
