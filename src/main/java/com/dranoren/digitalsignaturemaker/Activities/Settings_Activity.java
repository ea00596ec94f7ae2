/*
 * Hosts SettingsFragment in the settings container and shows an up arrow in the action bar.
 * Without a recorded purchase it loads a banner ad. With a purchase recorded, it marks the static
 * remove-ads preference as premium and hides the banner container.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import com.dranoren.digitalsignaturemaker.R;
import app.ads.AdUtils;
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
        setContentView(R.layout.settings_activity);
        // The fragment is added only on a first launch. After recreation the fragment manager
        // restores the existing fragment, and adding it again would stack a duplicate.
        if (bundle == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.settings, new SettingsFragment(), null);
            transaction.commit();
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        if (!BillingManager.getInstance().purchasesUpdated) {
            AdUtils.loadBanner(this, (ViewGroup) findViewById(R.id.banner_container));
        } else {
            // commit schedules the transaction rather than running it at once, so this static can
            // still be null at this point and the check is needed.
            if (SettingsFragment.removeAdsPreference != null) {
                SettingsFragment.removeAdsPreference.setTitle(getString(R.string.premium_active_title));
                SettingsFragment.removeAdsPreference.setSummary(getString(R.string.premium_active_summary));
                SettingsFragment.removeAdsPreference.setIcon(R.drawable.ic_premium_active);
            }
            findViewById(R.id.banner_container).setVisibility(View.GONE);
        }
    }
}
