/* Stand-in for Google Play Billing (under the names this code gives it), which no registry here serves: billing is unavailable, so nothing is ever paid. */
package app.task;

/** The connection attempt that app.task.WorkTask (kind 0) probes: the client and the result it ends with. */
public class BillingHolder {
    public final Object lock = new Object();
    public final BillingConnection client;
    public BillingResult result;

    public BillingHolder(BillingConnection client) {
        this.client = client;
    }

    public void deliver(BillingResult result) {
        synchronized (lock) {
            this.result = result;
        }
    }
}
