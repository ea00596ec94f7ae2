package com.dranoren.digitalsignaturemaker.Activities;

import app.ads.AdUtils;
import app.ads.AppUtils;
import app.ads4.BillingManager;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(2131363992, new SettingsFragment(), null);
            transaction.commit();
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Boolean bool = AppUtils.hasRated;
        // Without a purchase, a banner loads. With one, the remove-ads preference is updated
        // (skipped while the static is null) and the banner area is hidden.
        if (!BillingManager.getInstance().purchasesUpdated) {
            AdUtils.loadBanner(this, (ViewGroup) findViewById(2131362140));
        } else {
            if (SettingsFragment.removeAdsPreference != null) {
                SettingsFragment.removeAdsPreference.setTitle(getString(2132018172));
                SettingsFragment.removeAdsPreference.setSummary(getString(2132018173));
                SettingsFragment.removeAdsPreference.setIcon(2131231534);
            }
            findViewById(2131362140).setVisibility(View.GONE);
        }
    }
}
