/* Stand-in for Google Play Billing (under the names this code gives it), which no registry here serves: billing is unavailable, so nothing is ever paid. */
package app.task;

import java.util.List;

public interface PurchasesQueryListener {
    void onPurchasesQueried(BillingResult billingResult, List list);
}
