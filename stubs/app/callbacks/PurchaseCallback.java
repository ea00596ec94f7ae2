/* Stand-in for Google Play Billing (under the names this code gives it), which no registry here serves: billing is unavailable, so nothing is ever paid. */
package app.callbacks;

import android.util.Log;

import app.task.BillingResult;

/** Told of a billing result that no purchase listener asked for (app.tasks.BackgroundTask kind 4). */
public final class PurchaseCallback {
    private PurchaseCallback() {
    }

    public static void notifyResult(BillingResult result) {
        Log.d("BillingClient", "Billing result: " + result.responseCode + " " + result.debugMessage);
    }
}
