/* Stand-in for Google Play Billing (under the names this code gives it), which no registry here serves: billing is unavailable, so nothing is ever paid. */
package app.task;

public final class BillingResult {
    /** Play Billing's code for "billing unavailable". */
    public static final int BILLING_UNAVAILABLE = 3;
    public final int responseCode;
    /** The response code, as the settings screen reads it. */
    public final int a;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.a = responseCode;
        this.debugMessage = debugMessage;
    }
}
