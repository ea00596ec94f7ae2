/*
 * Handles the two SubscribeDialog buttons. Type 0, the buy button, marks the shared
 * BillingManager's purchases as updated, reports the dialog's product id as purchased through the
 * listener, and then dismisses. Any other type only dismisses the dialog.
 */
package app.ads4;

import android.view.View;

import app.dispatch4.PurchaseCallback;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final SubscribeDialog dialog;

    public DialogClickListener(SubscribeDialog subscribeDialog, int type) {
        this.type = type;
        this.dialog = subscribeDialog;
    }

    @Override
    public final void onClick(View view) {
        SubscribeDialog subscribeDialog = this.dialog;
        switch (this.type) {
            case 0:
                // Without a listener, the buy button only closes the dialog and reports nothing.
                if (subscribeDialog.listener != null) {
                    BillingManager.getInstance().purchasesUpdated = true;
                    ((PurchaseCallback) subscribeDialog.listener).onProductPurchased(subscribeDialog.product.productId);
                }
                subscribeDialog.dismiss();
                break;
            default:
                subscribeDialog.dismiss();
                break;
        }
    }
}
