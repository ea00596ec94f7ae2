/* Stand-in for Google Play Billing (under the names this code gives it), which no registry here serves: one product id to query. */
package app.task;

public final class SkuEntry {
    public final String productId;
    public final String productType;

    public SkuEntry(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
