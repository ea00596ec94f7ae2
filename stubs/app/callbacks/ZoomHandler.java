package app.callbacks;

/**
 * Stand-in for a library internal that only a branch of DataHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public interface ZoomHandler {
    void onCaptureCompleted(android.hardware.camera2.TotalCaptureResult totalCaptureResult);
    float getMaxZoom();
    float getMinZoom();
    void applyCropRegion(capture.RequestOptionsBuilder builder);
    android.graphics.Rect getActiveArraySize();
    void cancelPending();
}
