package app.billinglistener;

/** Told about the billing of the subscribe screen. */
public interface BillingCallback {
    void showMessage(String message);

    void onProductPurchased(String productId);
}
