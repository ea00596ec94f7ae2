/* Stand-in for Google Play Billing (under the names this code gives it), which no registry here serves: billing is unavailable, so nothing is ever paid. */
package app.task;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;
import java.util.List;

public class BillingClientImpl {
    public final Context context;
    public final Object listener;
    /** The connected billing service; null while not connected (always, here). */
    public BillingService service;
    public final BillingDispatcher dispatcher = new BillingDispatcher();
    /** 0 disconnected, 2 connected. */
    public int connectionState;
    public boolean subscriptionsSupported;
    public int highestInAppLevel;
    public boolean supportsApi20, supportsApi19, supportsApi17, supportsApi16, supportsApi15, supportsApi14, supportsApi10, supportsApi9, supportsApi6;

    public BillingClientImpl(Context context, Object listener) {
        this.context = context;
        this.listener = listener;
    }

    private static BillingResult unavailable() {
        return new BillingResult(BillingResult.BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    }

    /** No purchase flow can start. */
    public BillingResult launchFlow(Activity activity, FlowParams params) {
        return unavailable();
    }

    /** No purchase is ever found. */
    public void queryPurchasesAsync(Object query, PurchasesQueryListener listener) {
        listener.onPurchasesQueried(unavailable(), Collections.emptyList());
    }

    /** The stand-in never connects to a billing service. */
    public boolean isReady() {
        return false;
    }

    /** The connection fails at once: billing is unavailable. */
    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(unavailable());
    }

    /** No product is known. */
    public void querySkuDetailsAsync(String type, List skus, SkuDetailsListener listener) {
        listener.onSkuDetailsResponse(unavailable(), Collections.emptyList());
    }

    /** No product is known (the form that takes built query parameters). */
    public void querySkuDetailsAsync(Object params, SkuDetailsListener listener) {
        listener.onSkuDetailsResponse(unavailable(), Collections.emptyList());
    }

    /** Nothing can be acknowledged. */
    public void acknowledgePurchase(AcknowledgeParams params, PurchaseCheckListener listener) {
        BillingResponse response = new BillingResponse();
        response.responseCode = BillingResult.BILLING_UNAVAILABLE;
        listener.onPurchaseChecked(response);
    }
}
