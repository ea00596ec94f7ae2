/*
 * Receives purchase query results for one product type and copies matching purchases into the
 * shared BillingManager. For each returned purchase and each tracked SkuEntry of that type, a
 * PurchaseRecord replaces the first stored record with the same product id, or is appended if
 * there is none. Whatever the response code, the handler then marks its type as loaded. Whichever
 * of the two handlers finishes second sees the other flag set, calls readyCallback.refreshActivity
 * and removes the pending timeoutTask from the handler.
 */
package app.ads4;

import app.task.BillingResult;
import app.task.PurchasesQueryListener;
import app.task.SkuEntry;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PurchaseResponseHandler implements PurchasesQueryListener {
    public final BillingManager manager;
    public final int type;
    public final boolean notifyEnabled;

    public PurchaseResponseHandler(BillingManager billingManager, int type) {
        this.type = type;
        this.manager = billingManager;
        // Always true here, so readiness depends only on the two loaded flags and on readyCallback
        // being set.
        this.notifyEnabled = true;
    }

    // type 0 handles in-app purchases, any other type handles subscriptions
    @Override
    public final void onPurchasesQueried(BillingResult billingResult, List list) {
        BillingManager manager = this.manager;
        switch (this.type) {
            case 0:
                Log.d("PurchaseEG", "verifyPurchased INAPP  code:" + billingResult.responseCode + " ===   size:" + list.size());
                // A failed query still marks in-app as loaded, so an error here does not stop the
                // ready callback once subscriptions are loaded too.
                if (billingResult.responseCode != 0) {
                    manager.inAppLoaded = true;
                    if (manager.subsLoaded && manager.readyCallback != null && this.notifyEnabled) {
                        manager.readyCallback.refreshActivity();
                        // Removing the task keeps the splash timeout from running after readiness
                        // has already been reported.
                        if (manager.handler != null && manager.timeoutTask != null) {
                            manager.handler.removeCallbacks(manager.timeoutTask);
                            break;
                        }
                    }
                } else {
                    for (Purchase purchase : (List<Purchase>) list) {
                        for (SkuEntry skuEntry : (ArrayList<SkuEntry>) manager.inAppSkus) {
                            // Only purchases whose product list includes a tracked in-app id are
                            // recorded; a purchase that matches two tracked ids is processed once
                            // for each id.
                            if (purchase.d().contains(skuEntry.productId)) {
                                Log.i("PurchaseEG", "verifyPurchased INAPP: Order Id: " + purchase.a());
                                PurchaseRecord fromPurchase = PurchaseRecord.fromPurchase(purchase);
                                Iterator<PurchaseRecord> it = manager.inAppPurchases.iterator();
                                // The loop looks for an older record with this id: the first one
                                // found is removed and the new record is appended at the end,
                                // otherwise the new record is simply appended. Breaking right
                                // after the list changes means the iterator is never advanced over
                                // a modified list. Example: [A(x), B(y)] plus a new y purchase C
                                // becomes [A, C].
                                while (true) {
                                    if (it.hasNext()) {
                                        PurchaseRecord next = it.next();
                                        if (next.skus.contains(skuEntry.productId)) {
                                            manager.inAppPurchases.remove(next);
                                            manager.inAppPurchases.add(fromPurchase);
                                            break;
                                        }
                                    } else {
                                        manager.inAppPurchases.add(fromPurchase);
                                        break;
                                    }
                                }
                                manager.purchasesUpdated = true;
                            }
                        }
                    }
                    // Set only after the loop, so the readiness check below runs with the in-app
                    // list already filled.
                    manager.inAppLoaded = true;
                    if (manager.subsLoaded && manager.readyCallback != null && this.notifyEnabled) {
                        manager.readyCallback.refreshActivity();
                        if (manager.handler != null && manager.timeoutTask != null) {
                            manager.handler.removeCallbacks(manager.timeoutTask);
                            return;
                        }
                        return;
                    }
                    return;
                }
                break;
            default:
                Log.d("PurchaseEG", "verifyPurchased SUBS  code:" + billingResult.responseCode + " ===   size:" + list.size());
                // The subscription branch mirrors the in-app one, using subsSkus, subsPurchases
                // and subsLoaded, and checks inAppLoaded for readiness.
                if (billingResult.responseCode != 0) {
                    manager.subsLoaded = true;
                    if (manager.inAppLoaded && manager.readyCallback != null && this.notifyEnabled) {
                        manager.readyCallback.refreshActivity();
                        if (manager.handler != null && manager.timeoutTask != null) {
                            manager.handler.removeCallbacks(manager.timeoutTask);
                            break;
                        }
                    }
                } else {
                    for (Purchase purchase2 : (List<Purchase>) list) {
                        for (SkuEntry skuEntry2 : (ArrayList<SkuEntry>) manager.subsSkus) {
                            if (purchase2.d().contains(skuEntry2.productId)) {
                                PurchaseRecord fromPurchase2 = PurchaseRecord.fromPurchase(purchase2);
                                Iterator<PurchaseRecord> it2 = manager.subsPurchases.iterator();
                                while (true) {
                                    // Same replace-or-append rule as for in-app records, with the
                                    // end of the list tested first.
                                    if (!it2.hasNext()) {
                                        manager.subsPurchases.add(fromPurchase2);
                                        break;
                                    } else {
                                        PurchaseRecord next2 = it2.next();
                                        if (next2.skus.contains(skuEntry2.productId)) {
                                            manager.subsPurchases.remove(next2);
                                            manager.subsPurchases.add(fromPurchase2);
                                            break;
                                        }
                                    }
                                }
                                Log.d("PurchaseEG", "verifyPurchased SUBS: true");
                                manager.purchasesUpdated = true;
                            }
                        }
                    }
                    manager.subsLoaded = true;
                    if (manager.inAppLoaded && manager.readyCallback != null && this.notifyEnabled) {
                        manager.readyCallback.refreshActivity();
                        if (manager.handler != null && manager.timeoutTask != null) {
                            manager.handler.removeCallbacks(manager.timeoutTask);
                            return;
                        }
                        return;
                    }
                    return;
                }
                break;
        }
    }
}
