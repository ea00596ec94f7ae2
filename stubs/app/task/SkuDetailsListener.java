/* Stand-in for Google Play Billing (under the names this code gives it), which no registry here serves: billing is unavailable, so nothing is ever paid. */
package app.task;

import java.util.List;

/** Told the details of the products queried. */
public interface SkuDetailsListener {
    void onSkuDetailsResponse(BillingResult billingResult, List details);
}
