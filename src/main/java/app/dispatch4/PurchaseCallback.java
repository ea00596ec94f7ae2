/*
 * Routes billing callbacks by a mode chosen at construction. Mode 0 only records a purchase flag,
 * while any other mode writes into the screen of a SubscribeActivity.
 */
package app.dispatch4;

import app.storage.AppDatabaseProvider;

import app.binding.SubscribeBinding;

import app.billinglistener.BillingCallback;

import android.content.ContextWrapper;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.subscribe.SubscribeActivity;

public final class PurchaseCallback implements BillingCallback {

    public final ContextWrapper context;
    /**
     * Any value other than 0 needs context to be a SubscribeActivity, or the casts below throw
     * ClassCastException.
     */
    public final int mode;

    public PurchaseCallback(ContextWrapper activity, int mode) {
        this.mode = mode;
        this.context = activity;
    }


    @Override
    public final void showMessage(String message) {
        switch (mode) {
            case 0: {
                // In mode 0, messages are dropped.
                break;
            }
            default: {
                SubscribeActivity.showSnackbar(((SubscribeActivity) context).getBinding().container, message);
                break;
            }
        }
    }


    @Override
    public final void onProductPurchased(String productId) {
        switch (mode) {
            case 0:
                // Stores true under "PURCHASED_KEY"; productId is not used in this mode.
                AppDatabaseProvider.saveBoolean(DigitalSignatureApp.instance, "PURCHASED_KEY", true);
                break;
            default: {
                SubscribeBinding binding = ((SubscribeActivity) context).getBinding();
                // For product "pro", the status line reads "Subscription found Product ID: pro".
                String text = "Subscription found Product ID: " + productId;
                binding.statusText.setText(text);
                break;
            }
        }
    }
}
