/* Stand-in for Google Play Billing (under the names this code gives it), which no registry here serves: billing is unavailable, so nothing is ever paid. */
package app.task;

import android.util.Log;

/** Where the client reports its billing log entries (made by com.bumptech.glide.d_2). */
public class BillingDispatcher {
    public void dispatch(Object entry) {
        Log.v("BillingClient", String.valueOf(entry));
    }

    public void dispatchResult(Object entry) {
        Log.v("BillingClient", String.valueOf(entry));
    }

    public void dispatchError(Object entry) {
        Log.w("BillingClient", String.valueOf(entry));
    }
}
