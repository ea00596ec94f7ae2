/*
 * Stand-in for billing code that only a branch of app.dispatch3.MultiCallback names (billing is not
 * rebuilt; nothing here acknowledges a purchase). The result code and message of a billing call.
 */
package app.billing;

public class BillingResponse {
    public int responseCode;
    public String debugMessage;
}
