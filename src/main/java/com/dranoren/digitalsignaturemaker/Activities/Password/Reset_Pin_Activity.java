package com.dranoren.digitalsignaturemaker.Activities.Password;

import app.pin.PinSetupFragment;
import app.pin.SecurityQuestionFragment;

import app.ads.AdUtils;
import app.ads.AppUtils;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.fragment.app.X_2;
import androidx.fragment.app.a_2;

import b1.C_2;

import app.receiver.p_2;

import com.dranoren.digitalsignaturemaker.R;

public class Reset_Pin_Activity extends p_2 {

    /**
     * True only when the in-app purchase flag is stored; this turns off the banner ad.
     */
    public boolean purchased;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pin);
        Window window = getWindow();
        SharedPreferences share_inapp = getSharedPreferences(C_2.b(this), MODE_PRIVATE);
        // Missing preferences or a missing key both count as not purchased.
        purchased = share_inapp != null && share_inapp.getBoolean("PURCHASED_KEY", false);
        final LinearLayout bottom_ad_layout = findViewById(R.id.bottom_ad_layout);
        // An unpurchased user gets a banner only when AppUtils allows ads; a purchaser gets an
        // emptied ad container.
        if (!purchased) {
            if (AppUtils.canShowAds(this)){
                AdUtils.loadBannerAd(this, bottom_ad_layout);
            }
        } else {
            bottom_ad_layout.removeAllViews();
        }
        Boolean changed = AppUtils.changed;

        SecurityQuestionFragment multiFragment = new SecurityQuestionFragment(0);
        // The security question fragment keeps a back-reference to this activity.
        multiFragment.activity = this;
        X_2 fragmentManager = v.a();
        a_2 transaction = new a_2(fragmentManager);
        transaction.d(R.id.setup_container, multiFragment, null, 1);
        transaction.g(false);
    }

    /**
     * Puts a PinSetupFragment into the same setup container that onCreate filled with the security
     * question.
     */
    public final void showFragment() {
        PinSetupFragment multiFragment = new PinSetupFragment();
        X_2 fragmentManager = v.a();
        a_2 transaction = new a_2(fragmentManager);
        transaction.e(R.id.setup_container, multiFragment, null);
        transaction.g(false);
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
