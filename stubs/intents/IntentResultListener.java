/*
 * Stand-in for a library internal that only a branch of app.dispatch2.CallbackRunner names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package intents;

import android.content.Intent;

/** Takes an intent result for a request code. */
public interface IntentResultListener {
    void onIntentResult(int requestCode, Intent data);
}
