/*
 * Shows the subscription screen, where the user picks one of four plans on cards with matching
 * radio buttons, and fills it from the BillingManager singleton. onCreate inflates the binding,
 * attaches a SubscribeClickListener to each control, fills the prices, registers a
 * PurchaseCallback and marks any purchase already owned. selectPlan is the one place that keeps
 * the selected field, the card outlines and the radio buttons in step. The binding must be
 * assigned before getBinding is called.
 */
package com.dranoren.digitalsignaturemaker.subscribe;

import kotlin.jvm.internal.Intrinsics;

import app.ads4.BillingManager;
import app.ads4.PurchaseRecord;
import app.binding.SubscribeBinding;
import app.task.ProductDetails;
import app.dispatch4.PurchaseCallback;
import app.subscribe.SubscribeClickListener;
import statusbar.StatusBarUtils;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;

import app.receiver.p_2;

import java.util.ArrayList;

public final class SubscribeActivity extends p_2 {
    public SubscribeBinding binding;

    /**
     * Zero matches none of the four plans; passing it to selectPlan outlines the monthly card with
     * no radio checked.
     */
    public static final int NONE = 0;

    /**
     * Plan codes 1 to 4 compared in selectPlan; each plan's card and radio button are chosen by
     * its code.
     */
    public final int MONTHLY = 1;
    public final int HALF_YEARLY = 2;
    public final int YEARLY = 3;
    public final int LIFETIME = 4;

    public int selectedPlan = MONTHLY;

    public SubscribeActivity() {
        new ArrayList<>();
    }

    /**
     * Both arguments are checked first, so a null view or message throws before any snackbar is
     * built.
     */
    public static void showSnackbar(View anchorView, String message) {
        Intrinsics.checkNotNull(anchorView);
        Intrinsics.checkNotNull(message);
        Snackbar.make(anchorView, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Throws the Kotlin uninitialized-property exception if called before onCreate assigns
     * binding, so it never returns null.
     */
    public final SubscribeBinding getBinding() {
        SubscribeBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return currentBinding;
    }

    /**
     * Clears every card and radio, then marks one, so exactly one card is outlined afterwards; for
     * example selectPlan(3) gives the yearly card a stroke of 2 and checks radioYearly.
     */
    public final void selectPlan(int plan) {
        this.selectedPlan = plan;

        // Reset all card strokes to 0
        this.getBinding().cardMonthly.setStrokeWidth(0);
        this.getBinding().cardHalfYearly.setStrokeWidth(0);
        this.getBinding().cardYearly.setStrokeWidth(0);
        this.getBinding().cardLifetime.setStrokeWidth(0);

        // Reset all radio buttons to unchecked
        this.getBinding().radioMonthly.setChecked(false);
        this.getBinding().radioHalfYearly.setChecked(false);
        this.getBinding().radioYearly.setChecked(false);
        this.getBinding().radioLifetime.setChecked(false);

        // Starts as the monthly card so an unmatched plan code still has a card to outline.
        MaterialCardView highlightedCard = this.getBinding().cardMonthly;
        Intrinsics.checkNotNullExpressionValue(highlightedCard, "cardMonthly");

        if (plan == this.MONTHLY) {
            highlightedCard = this.getBinding().cardMonthly;
            Intrinsics.checkNotNullExpressionValue(highlightedCard, "cardMonthly");
            this.getBinding().radioMonthly.setChecked(true);
        } else if (plan == this.HALF_YEARLY) {
            highlightedCard = this.getBinding().cardHalfYearly;
            Intrinsics.checkNotNullExpressionValue(highlightedCard, "cardHalfYearly");
            this.getBinding().radioHalfYearly.setChecked(true);
        } else if (plan == this.YEARLY) {
            highlightedCard = this.getBinding().cardYearly;
            Intrinsics.checkNotNullExpressionValue(highlightedCard, "cardYearly");
            this.getBinding().radioYearly.setChecked(true);
        } else if (plan == this.LIFETIME) {
            highlightedCard = this.getBinding().cardLifetime;
            Intrinsics.checkNotNullExpressionValue(highlightedCard, "cardLifetime");
            this.getBinding().radioLifetime.setChecked(true);
        }

        highlightedCard.setStrokeWidth(2);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = this.getLayoutInflater();
        SubscribeBinding binding = SubscribeBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;
        // Assigning binding on the line before is what lets getBinding succeed from here on.
        this.setContentView(this.getBinding().c);
        StatusBarUtils.setStatusBarColor(this, 2131099880);
        StatusBarUtils.setLightStatusBar(this);

        // This title is set first; the purchase lists checked later in this method can overwrite
        // it.
        if (BillingManager.getInstance().purchasesUpdated) {
            this.getBinding().vipTitle.setText("Premium VIP");
            this.getBinding().vipSubtitle.setText("Subscription found ");
        }

        // Every control gets a listener bound to this activity, told apart only by the integer
        // code passed with it.
        this.getBinding().closeButton.setOnClickListener(new SubscribeClickListener(this, 0));
        this.getBinding().cardMonthly.setOnClickListener(new SubscribeClickListener(this, 2));
        this.getBinding().cardHalfYearly.setOnClickListener(new SubscribeClickListener(this, 3));
        this.getBinding().cardYearly.setOnClickListener(new SubscribeClickListener(this, 4));
        this.getBinding().cardLifetime.setOnClickListener(new SubscribeClickListener(this, 5));
        this.getBinding().radioMonthly.setOnClickListener(new SubscribeClickListener(this, 6));
        this.getBinding().radioHalfYearly.setOnClickListener(new SubscribeClickListener(this, 7));
        this.getBinding().radioYearly.setOnClickListener(new SubscribeClickListener(this, 8));
        this.getBinding().radioLifetime.setOnClickListener(new SubscribeClickListener(this, 9));
        this.getBinding().continueButton.setOnClickListener(new SubscribeClickListener(this, 10));
        this.getBinding().restoreButton.setOnClickListener(new SubscribeClickListener(this, 1));



        // Fetch and update prices for lifetime (IAP) plan
        ProductDetails lifetimeProduct = (ProductDetails) BillingManager.getInstance().inAppProductMap.get(
                this.getString(2132018215));
        String lifetimePriceText;
        // A missing product leaves the lifetime price blank instead of failing; otherwise the
        // one-time offer's formatted price is logged and shown.
        if (lifetimeProduct == null) {
            lifetimePriceText = "";
        } else {
            Log.e("PurchaseEG", "getPrice: " + lifetimeProduct.getOneTimeOffer().formattedPrice);
            lifetimePriceText = lifetimeProduct.getOneTimeOffer().formattedPrice;
        }
        this.getBinding().lifetimePrice.setText(lifetimePriceText);
        this.getBinding().monthlyPrice
                .setText(BillingManager.getInstance().getSubscriptionPrice("sub_monthly"));
        this.getBinding().halfYearlyPrice
                .setText(BillingManager.getInstance().getSubscriptionPrice("sub_half_yearly"));
        this.getBinding().yearlyPrice
                .setText(BillingManager.getInstance().getSubscriptionPrice("sub_yearly"));
        // Replaces whatever listener BillingManager held, so this activity receives purchase
        // updates while it is the one most recently created.
        BillingManager.getInstance().listener = new PurchaseCallback(this, 1);

        ArrayList<PurchaseRecord> inAppPurchases = BillingManager.getInstance().inAppPurchases;
        ArrayList<PurchaseRecord> subsPurchases = BillingManager.getInstance().subsPurchases;

        // Any in-app purchase selects the lifetime plan and updates both texts.
        if (inAppPurchases.size() > 0) {
            this.selectPlan(this.LIFETIME);
            this.getBinding().vipTitle.setText("LifeTime VIP");
            this.getBinding().vipSubtitle.setText("Subscription found");
        }

        // Only the first SKU of the first subscription record is read; it runs after the lifetime
        // block, so a matching subscription replaces the lifetime title and selection while the
        // subtitle stays as set.
        if (subsPurchases.size() > 0) {
            // An unknown SKU matches none of the three checks below and leaves the screen as it
            // was.
            String purchasedSku = (String) subsPurchases.get(0).skus.get(0);
            if (Intrinsics.areEqual(purchasedSku, "sub_monthly")) {
                this.getBinding().vipTitle.setText("Monthly VIP");
                this.selectPlan(this.MONTHLY);
            }

            if (Intrinsics.areEqual(purchasedSku, "sub_half_yearly")) {
                this.getBinding().vipTitle.setText("Half Yearly VIP");
                this.selectPlan(this.HALF_YEARLY);
            }

            if (Intrinsics.areEqual(purchasedSku, "sub_yearly")) {
                this.getBinding().vipTitle.setText("Yearly VIP");
                this.selectPlan(this.YEARLY);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

    }
}
