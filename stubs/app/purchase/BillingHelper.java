/*
 * Stand-in for billing code that only a branch of app.dispatch3.MultiCallback names (billing is not
 * rebuilt; nothing here acknowledges a purchase). The product being bought and the records of acknowledged purchases.
 */
package app.purchase;

import java.util.HashMap;
import java.util.Map;

public class BillingHelper {
    public String packageId;
    public String purchaseType;
    public final Map<String, String> acknowledged = new HashMap<>();

    public void recordAcknowledged(String purchaseType, String packageId) {
        acknowledged.put(packageId, purchaseType);
    }

    public void notifyAcknowledged(String purchaseType, String packageId) {
    }
}
