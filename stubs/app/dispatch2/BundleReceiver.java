/*
 * Stand-in for a library internal that only a branch of app.dispatch2.CallbackRunner names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package app.dispatch2;

import android.os.Bundle;

/** Takes a result bundle for a request code. */
public interface BundleReceiver {
    void deliver(int requestCode, Bundle bundle);
}
