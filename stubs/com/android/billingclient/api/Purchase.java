/* Stand-in for Google Play Billing's Purchase, which no registry here serves. Billing is unavailable, so the app never receives one. */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    /** The purchase as Play Billing describes it in JSON. */
    public final JSONObject c;
    private final String signature;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.c = new JSONObject(originalJson);
        this.signature = signature;
    }

    /** The order id. */
    public String a() {
        String orderId = c.optString("orderId");
        return orderId.isEmpty() ? null : orderId;
    }

    /** The purchase state: 1 purchased, 2 pending, 0 unspecified. */
    public int b() {
        return c.optInt("purchaseState", 1) != 4 ? 1 : 2;
    }

    /** The purchase token. */
    public String c() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    /** The ids of the products bought. */
    public List<String> d() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }

    public String getSignature() {
        return signature;
    }
}
