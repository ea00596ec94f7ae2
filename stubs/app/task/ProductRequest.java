/* Stand-in for Google Play Billing (under the names this code gives it), which no registry here serves: billing is unavailable, so nothing is ever paid. */
package app.task;

import app.params.BillingStateListener;

/** One product of a purchase flow, with the offer chosen for it. */
public final class ProductRequest {
    public final ProductDetails product;
    public final String offerToken;

    public ProductRequest(BillingStateListener builder) {
        this.product = (ProductDetails) builder.product;
        this.offerToken = (String) builder.offerToken;
    }
}
