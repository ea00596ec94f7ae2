/* Stand-in for Google Play Billing (under the names this code gives it), which no registry here serves: billing is unavailable, so nothing is ever paid. */
package app.task;

import android.content.Context;

/** A billing client while it connects: who is told once the connection is ready. */
public class BillingConnection extends BillingClientImpl {
    public billing.BillingStateListener stateListener;

    public BillingConnection(Context context, Object listener) {
        super(context, listener);
    }
}
