package com.dranoren.digitalsignaturemaker.Activities;

import app.ads.AdUtils;
import app.ads.AppUtils;
import app.ads4.BillingManager;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.X_2;

import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.settings.SettingsFragment;

import app.receiver.p_2;

public class Settings_Activity extends p_2 {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558958);
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // it, and adding it again would stack a second copy.
        if (bundle == null) {
            X_2 fragmentManager = v.a();
            fragmentManager.getClass();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
            transaction.e(2131363992, new SettingsFragment(), null);
            transaction.g(false);
        }

        g7.b_2 actionBar = J();
        if (actionBar != null) {
            actionBar.R(true);
        }

        Boolean bool = AppUtils.hasRated;
        // Without a purchase, a banner loads. With one, the remove-ads preference is updated
        // (skipped while the static is null) and the banner area is hidden.
        if (!BillingManager.getInstance().purchasesUpdated) {
            AdUtils.loadBanner(this, (ViewGroup) findViewById(2131362140));
        } else {
            if (SettingsFragment.removeAdsPreference != null) {
                SettingsFragment.removeAdsPreference.x(getString(2132018172));
                SettingsFragment.removeAdsPreference.w(getString(2132018173));
                SettingsFragment.removeAdsPreference.v(2131231534);
            }
            findViewById(2131362140).setVisibility(View.GONE);
        }
    }
}
