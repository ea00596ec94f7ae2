/*
 * Hosts the PIN reset flow in one container: a SecurityQuestionFragment is shown first and is
 * given a back-reference to this activity, and showFragment, when called, swaps a PinSetupFragment
 * into the same container. A banner ad goes into the bottom layout only when the purchase flag is
 * false and the app was installed from the store. When the flag is set, that layout is emptied
 * instead.
 */
package com.dranoren.digitalsignaturemaker.Activities.Password;

import app.pin.PinSetupFragment;
import app.pin.SecurityQuestionFragment;

import app.ads.AdUtils;
import app.ads.AppUtils;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import preferences.PreferenceNames;

import app.receiver.p_2;

import com.dranoren.digitalsignaturemaker.R;

public class Reset_Pin_Activity extends p_2 {

    public boolean purchased;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pin);
        Window window = getWindow();
        SharedPreferences share_inapp = getSharedPreferences(PreferenceNames.getName(this), MODE_PRIVATE);
        // A missing preferences file or a missing PURCHASED_KEY both count as not purchased.
        purchased = share_inapp != null && share_inapp.getBoolean("PURCHASED_KEY", false);
        final LinearLayout bottom_ad_layout = findViewById(R.id.bottom_ad_layout);
        if (!purchased) {
            if (AppUtils.isInstalledFromStore(this)){
                AdUtils.loadBanner(this, bottom_ad_layout);
            }
        } else {
            bottom_ad_layout.removeAllViews();
        }
        Boolean changed = AppUtils.changed;

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager has already restored the fragment, so adding a new
        // one would stack a duplicate. Only resetActivity, a plain field that a restored fragment
        // starts without, is set again.
        if (savedInstanceState != null) {
            Fragment restored = fragmentManager.findFragmentById(R.id.setup_container);
            if (restored instanceof SecurityQuestionFragment) {
                ((SecurityQuestionFragment) restored).resetActivity = this;
            }
            return;
        }
        SecurityQuestionFragment multiFragment = new SecurityQuestionFragment();
        multiFragment.resetActivity = this;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.setup_container, multiFragment, null);
        transaction.commit();
    }

    /**
     * Uses replace rather than add, so the security-question fragment is removed. Because nothing
     * goes on the back stack, Back then leaves the activity instead of returning to the questions.
     */
    public final void showFragment() {
        PinSetupFragment multiFragment = new PinSetupFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.setup_container, multiFragment, null);
        transaction.commit();
    }



    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
