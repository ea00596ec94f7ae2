package app.billinglistener;

/** Told about the billing of the subscribe screen. */
public interface BillingCallback {
    void showMessage(String message);

    void onProductPurchased(String productId);

    /** Billing did not report ready in time (the splash screen's timeout); nothing by default. */
    default void onBillingTimeout() {
    }
}
