/*
 * Serves the settings screen as a click handler that opens a developer page, and as the billing
 * connection listener. Once setup succeeds, it asks for the details of the single PIN product and
 * hands them to ResetPinClickListener. That listener stores them in SettingsFragment.purchases and
 * posts true to SettingsFragment.readyState. A lost connection posts false to the same live data.
 */
package app.settings;

import app.task.BillingClientImpl;
import app.task.BillingClientStateListener;
import app.task.BillingResult;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import app.ads.AppUtils;



import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.settings.SettingsFragment;

import java.util.ArrayList;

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
        // The page address ends with the appDeveloperIf string resource, and returning true marks
        // the click as handled.
        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=" + context.getString(R.string.appDeveloperIf)));
        context.startActivity(intent);
        return true;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        // Only a zero value goes on to query products; any other setup result leaves purchases and
        // readyState untouched.
        if (result.a == 0) {
            SettingsFragment fragment = this.fragment;
            fragment.getClass();
            ArrayList productIds = new ArrayList();
            productIds.add(fragment.getString(R.string.appPinProductId));
            ArrayList productList = new ArrayList(productIds);
            BillingClientImpl billingClient = SettingsFragment.billingClient;
            ResetPinClickListener purchaseCallback = new ResetPinClickListener(fragment);
            // A client that is not ready still publishes, as an empty list, so readyState becomes
            // true either way.
            if (!billingClient.isReady()) {
                ResetPinClickListener.publishPurchases(null);
            } else {
                billingClient.querySkuDetailsAsync("inapp", productList, purchaseCallback);
            }
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        SettingsFragment.readyState.postValue(Boolean.FALSE);
    }
}
