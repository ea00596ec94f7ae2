package app.callback;

/** Handed the result of a step once it is ready (app.scan4.BitmapResultCallback keeps a bitmap). */
public interface ResultCallback {
    void onResult(Object safeResult);
}
