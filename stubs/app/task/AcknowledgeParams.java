/* Stand-in for Google Play Billing (under the names this code gives it), which no registry here serves: billing is unavailable, so nothing is ever paid. */
package app.task;

/** Which purchase to acknowledge. */
public final class AcknowledgeParams {
    public String purchaseToken;
}
