/*
 * Turns a billing Purchase into a record that keeps only the product list returned by d(); the
 * other values read from the purchase are not stored.
 */
package app.ads4;

import com.android.billingclient.api.Purchase;

import java.util.List;

public final class PurchaseRecord {
    public List skus;

    public static PurchaseRecord fromPurchase(Purchase purchase) {
        purchase.a();
        purchase.c.optString("packageName");
        List skuList = purchase.d();
        purchase.c.optLong("purchaseTime");
        purchase.b();
        purchase.c();
        purchase.c.optInt("quantity", 1);
        purchase.c.optBoolean("autoRenewing");
        purchase.c.optBoolean("acknowledged", true);
        // Only skus is set, so records can be matched by product id only.
        PurchaseRecord record = new PurchaseRecord();
        record.skus = skuList;
        return record;
    }
}
