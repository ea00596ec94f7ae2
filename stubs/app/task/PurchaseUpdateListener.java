/* Stand-in for Google Play Billing (under the names this code gives it), which no registry here serves: billing is unavailable, so nothing is ever paid. */
package app.task;

import java.util.List;

/** Told of purchases made or restored. */
public interface PurchaseUpdateListener {
    void onPurchasesUpdated(BillingResult billingResult, List purchases);
}
