/*
 * Handles clicks for the subscription screen, with the action code fixed at construction choosing
 * what a click does. Code 0 closes the activity, and 1 opens the store's subscription-management
 * page. Codes 2 to 9 call selectPlan with plans 1 to 4, two codes per plan, and any other code
 * buys whatever plan the activity has selected. Purchases go through the BillingManager singleton,
 * and a returned message is shown in a snackbar on the clicked view.
 */
package app.subscribe;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.subscribe.SubscribeActivity;

import java.util.ArrayList;

import app.ads4.BillingManager;

public final class SubscribeClickListener implements View.OnClickListener {

    /**
     * Set once per listener; every value outside 0 to 9 means purchase.
     */
    public final int action;
    public final SubscribeActivity activity;

    public SubscribeClickListener(SubscribeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int action = this.action;
        SubscribeActivity activity = this.activity;
        switch (action) {
            case 0:
                int i = SubscribeActivity.NONE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 1:
                int i2 = SubscribeActivity.NONE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The VIEW intent goes to whichever app handles the link; startActivity throws
                // ActivityNotFoundException if none does.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions")));
                return;
            // Codes 2 to 5 and codes 6 to 9 select the same plans 1 to 4.
            case 2:
                int i3 = SubscribeActivity.NONE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectPlan(1);
                return;
            case 3:
                int i4 = SubscribeActivity.NONE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectPlan(2);
                return;
            case 4:
                int i5 = SubscribeActivity.NONE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectPlan(3);
                return;
            case 5:
                int i6 = SubscribeActivity.NONE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectPlan(4);
                return;
            case 6:
                int i7 = SubscribeActivity.NONE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectPlan(1);
                return;
            case 7:
                int i8 = SubscribeActivity.NONE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectPlan(2);
                return;
            case 8:
                int i9 = SubscribeActivity.NONE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectPlan(3);
                return;
            case 9:
                int i10 = SubscribeActivity.NONE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectPlan(4);
                return;
            default:
                int i11 = SubscribeActivity.NONE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Start the purchase flow for the currently selected plan
                int i12 = activity.selectedPlan;
                String str = "Subscription found! Please unsubscribe first than make lifetime purchase";
                // selectedPlan values 1 to 4 map to sub_monthly, sub_half_yearly, sub_yearly and
                // the lifetime resource. Plans 1 and 2 pass the returned string to showSnackbar
                // even when it is empty, while plans 3 and 4 show it only when it is non-empty.
                if (i12 == 1) {
                    SubscribeActivity.showSnackbar(v, BillingManager.getInstance().subscribeProduct(activity, "sub_monthly"));
                    return;
                } else if (i12 != 2) {
                    if (i12 == 3) {
                        String subscribeProduct2 = BillingManager.getInstance().subscribeProduct(activity, "sub_yearly");
                        if (!Intrinsics.areEqual(subscribeProduct2, "")) {
                            SubscribeActivity.showSnackbar(v, subscribeProduct2);
                            return;
                        }
                        return;
                    } else if (i12 == 4) {
                        // A lifetime purchase is refused while a subscription is active
                        ArrayList arrayList = BillingManager.getInstance().subsPurchases;
                        // Fails with an exception if subsPurchases was never set, so billing state
                        // must be loaded before a lifetime purchase.
                        Intrinsics.checkNotNull(arrayList);
                        if (!arrayList.isEmpty()) {
                            SubscribeActivity.showSnackbar(v, str);
                            return;
                        }
                        BillingManager instance = BillingManager.getInstance();
                        // The lifetime product id comes from a string resource, unlike the
                        // subscription ids written as literals.
                        String string = activity.getString(R.string.product_lifetime);
                        String purchaseProduct = instance.purchaseProduct(activity, string);
                        if (!Intrinsics.areEqual(purchaseProduct, "")) {
                            SubscribeActivity.showSnackbar(v, purchaseProduct);
                            return;
                        }
                        return;
                    } else {
                        // Any other selectedPlan value does nothing.
                        return;
                    }
                } else {
                    // Reached only when selectedPlan is 2, since the branch above excluded that
                    // value.
                    SubscribeActivity.showSnackbar(v, BillingManager.getInstance().subscribeProduct(activity, "sub_half_yearly"));
                    return;
                }
        }
    }
}
