package app.params;

/** Builder of one product request: the product details and the offer token chosen for it. */
public final class BillingStateListener {
    public Object product;
    public Object offerToken;
}
