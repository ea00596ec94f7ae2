/* Stand-in for Google Play Billing (under the names this code gives it), which no registry here serves: billing is unavailable, so nothing is ever paid. */
package app.task;

/** The billing results the client reports without asking the service. */
public final class Results {
    public static final BillingResult SUCCESS = new BillingResult(0, "");
    public static final BillingResult ERROR = new BillingResult(6, "An internal error occurred.");
    /** What a client that has not connected reports. */
    public static final BillingResult defaultResult = new BillingResult(BillingResult.BILLING_UNAVAILABLE, "Billing service unavailable on device.");

    private Results() {
    }
}
