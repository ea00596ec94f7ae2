/*
 * Shows a product's title, description, id and price, with buy and cancel buttons that are each
 * wired to a DialogClickListener. Callers set product, mode and listener before show(), because
 * onCreate reads them when the dialog is first created.
 */
package app.ads4;

import app.dialog.OptionsDialog;

import app.task.ProductDetails;
import app.task.PricingPhase;
import app.task.SubscriptionOffer;

import app.billinglistener.BillingCallback;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dranoren.digitalsignaturemaker.R;

import java.util.List;

public final class SubscribeDialog extends OptionsDialog {
    public ProductDetails product;
    public TextView titleView;
    public TextView descriptionView;
    public TextView idView;
    public TextView priceView;
    public TextView buyButton;
    public BillingCallback listener;
    /**
     * 1 shows the one-time offer price; any other value shows a subscription price.
     */
    public int mode;

    public SubscribeDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscribe_dialog);
        this.titleView = findViewById(R.id.item_title);
        this.descriptionView = findViewById(R.id.item_description);
        this.idView = findViewById(R.id.item_pid);
        this.priceView = findViewById(R.id.item_price);
        this.buyButton = findViewById(R.id.item_purchase_button);
        // With a null product, the views keep their layout contents and neither button gets a
        // click listener.
        if (this.product != null) {
            this.titleView.setText(this.product.title);
            this.descriptionView.setText(this.product.description);
            this.idView.setText(this.product.productId);
            if (this.mode == 1) {
                this.priceView.setText(this.product.getOneTimeOffer().price);
            } else {
                // Uses the first phase of the first offer, whereas the BillingManager price
                // getters use the last phase of the last offer.
                List<SubscriptionOffer> offers = this.product.subscriptionOffers;
                this.priceView.setText(((PricingPhase) offers.get(0).pricing.phases.get(0)).price);
            }
            this.buyButton.setOnClickListener(new DialogClickListener(this, 0));
            getWindow().getDecorView().findViewById(R.id.item_cancel_button).setOnClickListener(new DialogClickListener(this, 1));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog takes the full screen width
        // and a height fitted to its content.
        getWindow().setLayout(-1, -2);
    }
}
