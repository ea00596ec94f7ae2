/*
 * Receives the PIN product details from the billing client and publishes them as the fragment's
 * purchases. As a preference click handler, it opens the PIN reset screen.
 */
package app.settings;

import app.task.BillingResult;
import app.task.SkuDetailsListener;

import android.content.Intent;

import androidx.preference.Preference;

import app.ads.AppUtils;


import com.dranoren.digitalsignaturemaker.Activities.Password.Reset_Pin_Activity;
import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.settings.SettingsFragment;

public final class ResetPinClickListener implements Preference.OnPreferenceClickListener, SkuDetailsListener {
    public final SettingsFragment fragment;

    public ResetPinClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shared publish step: null becomes an empty list, the list is stored in
     * SettingsFragment.purchases, and true is posted to readyState. Using postValue lets this run
     * from a billing callback thread.
     */
    public static void publishPurchases(java.util.ArrayList arrayList) {
        if (arrayList == null) {
            arrayList = new java.util.ArrayList();
        }
        SettingsFragment.purchases = arrayList;
        SettingsFragment.readyState.postValue(Boolean.TRUE);
    }

    /** The PIN product's details (none when billing is unavailable) become the purchases list. */
    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, java.util.List details) {
        publishPurchases(details == null ? null : new java.util.ArrayList(details));
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Sets AppUtils.hasRated before leaving for the reset screen; returning true consumes the
        // click.
        AppUtils.hasRated = true;
        SettingsFragment fragment = this.fragment;
        fragment.context.startActivity(new Intent(fragment.context, Reset_Pin_Activity.class));
        return true;
    }
}
