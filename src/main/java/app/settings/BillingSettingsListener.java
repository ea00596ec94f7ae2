package app.settings;

import app.task.BillingClientImpl;
import app.task.BillingClientStateListener;
import app.task.BillingResult;
import app.task.BillingResults;
import app.task.QueryTask;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.preference.Preference;

import app.ads.AppUtils;

import app.ui.listeners.TimeoutRunnable;


import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.settings.SettingsFragment;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;

/**
 * Opens the developer's store page on click and, once billing is set up, queries the in-app PIN
 * product.
 */
public final class BillingSettingsListener implements Preference.OnPreferenceClickListener, BillingClientStateListener {
    public final SettingsFragment fragment;

    public BillingSettingsListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Context context = this.fragment.context;
        Boolean hasRated = AppUtils.hasRated;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=" + context.getString(R.string.appDeveloperIf)));
        context.startActivity(intent);
        return true;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        // Only a response code of 0 continues; any other setup result is ignored.
        if (result.a == 0) {
            SettingsFragment fragment = this.fragment;
            fragment.getClass();
            ArrayList productIds = new ArrayList();
            productIds.add(fragment.getString(R.string.appPinProductId));
            ArrayList productList = new ArrayList(productIds);
            BillingClientImpl billingClient = SettingsFragment.billingClient;
            ResetPinClickListener purchaseCallback = new ResetPinClickListener(fragment);
            // Every failure path still calls publishPurchases(null), so readiness is signalled and
            // purchases becomes an empty list.
            if (!billingClient.isReady()) {
                billingClient.f.I(com.bumptech.glide.d_2.z(2, 8, BillingResults.SERVICE_DISCONNECTED));
                ResetPinClickListener.publishPurchases(null);
            } else if (TextUtils.isEmpty("inapp")) {
                zzb.zzk("BillingClient", "Please fix the input params. SKU type can't be empty.");
                billingClient.f.I(com.bumptech.glide.d_2.z(49, 8, BillingResults.INVALID_INPUT));
                ResetPinClickListener.publishPurchases(null);
            } else {
                // Runs the query with a 30000 ms (30 s) timeout; purchaseCallback receives the
                // result. When k returns null, the error from i is reported and an empty purchase
                // list is published.
                if (billingClient.k(new QueryTask(billingClient, "inapp", productList, purchaseCallback), 30000L, new TimeoutRunnable(billingClient, purchaseCallback, 22), billingClient.g()) == null) {
                    BillingResult errorResult = billingClient.i();
                    billingClient.f.I(com.bumptech.glide.d_2.z(25, 8, errorResult));
                    ResetPinClickListener.publishPurchases(null);
                }
            }
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // Disconnection only marks billing as not ready; the stored purchases stay as they were.
        SettingsFragment.readyState.i(Boolean.FALSE);
    }
}
