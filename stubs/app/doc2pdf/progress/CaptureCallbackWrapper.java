package app.doc2pdf.progress;

/**
 * Stand-in for a library internal that only a branch of MultiPurposeHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class CaptureCallbackWrapper extends android.hardware.camera2.CameraCaptureSession.CaptureCallback {
    /** The wrapped callback that ProgressTask's kind 0 hands the sequence completion on to. */
    public android.hardware.camera2.CameraCaptureSession.CaptureCallback callback;
    public CaptureCallbackWrapper(java.util.concurrent.Executor p0, app.callbacks.LocaleCallback p1) { }
    public CaptureCallbackWrapper(java.util.concurrent.Executor p0, Object p1) { }
}
