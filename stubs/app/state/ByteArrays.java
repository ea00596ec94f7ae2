package app.state;

/**
 * Stand-in for a library internal that only a branch of MultiPurposeHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class ByteArrays {
    /** Told that the ad SDK has started (app.callbacks.CallbackAdapter); ads are not rebuilt. */
    public boolean sdkReady;

    public void onSdkReady() {
        sdkReady = true;
    }
}
