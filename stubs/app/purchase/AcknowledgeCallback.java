/*
 * Stand-in (billing is not rebuilt): told by the Play Billing stand-in (app.task.BillingClientImpl)
 * how acknowledging a purchase went; app.fonts.MultiCallback passes it with the billing manager and
 * the purchase.
 */
package app.purchase;

import android.util.Log;

import app.ads4.BillingManager;
import app.task.BillingResponse;
import app.task.PurchaseCheckListener;

import com.android.billingclient.api.Purchase;

public final class AcknowledgeCallback implements PurchaseCheckListener {
    public final int kind;
    public final BillingManager manager;
    public final Purchase purchase;

    public AcknowledgeCallback(int kind, BillingManager manager, Purchase purchase) {
        this.kind = kind;
        this.manager = manager;
        this.purchase = purchase;
    }

    @Override
    public void onPurchaseChecked(BillingResponse billingResult) {
        Log.d("PurchaseEG", "onAcknowledgePurchaseResponse: " + billingResult.responseCode + " " + purchase.a());
    }
}
