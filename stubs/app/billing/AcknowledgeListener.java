/*
 * Stand-in for billing code that only a branch of app.dispatch3.MultiCallback names (billing is not
 * rebuilt; nothing here acknowledges a purchase). Told when a purchase is acknowledged.
 */
package app.billing;

public interface AcknowledgeListener {
    void onAcknowledged(BillingResponse billingResponse);
}
