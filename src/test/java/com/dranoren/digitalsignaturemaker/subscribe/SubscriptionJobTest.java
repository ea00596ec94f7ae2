/*
 * Follows the app's launch intent so its start-up (which sets up billing) runs, then opens the
 * plan screen from the dashboard's premium icon. It checks that all four plan cards show and that
 * tapping the yearly card checks its radio, then taps continue. Because no purchase comes back,
 * BillingManager's purchasesUpdated flag and the PURCHASED_KEY preference stay false. A fresh
 * dashboard still loads an interstitial ad into the app instance.
 */
package com.dranoren.digitalsignaturemaker.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.dranoren.digitalsignaturemaker.Activities.DashboardActivity;
import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads4.BillingManager;
import preferences.PreferenceNames;

/** Job 7: the plans show and can be picked; billing answers unpaid, so premium stays locked after a purchase try. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionJobTest {
    @Test
    public void thePlansShowAndAPurchaseTryLeavesPremiumLocked() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The start sets up billing.
        UserPath.follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Lets the work queued by the start run before the dashboard is opened.
        UserPath.idle(10);
        DashboardActivity dashboard = UserPath.open(DashboardActivity.class, new Intent(app, DashboardActivity.class));
        SubscribeActivity plans = (SubscribeActivity) UserPath.follow(UserPath.tap(dashboard, R.id.premium_icon));

        for (int card : new int[]{R.id.cardMonthly, R.id.cardHalfYearly, R.id.cardYearly, R.id.cardLifetime}) {
            assertEquals(View.VISIBLE, plans.findViewById(card).getVisibility());
        }
        // Tapping the card itself checks its radio button and leaves the monthly one unchecked.
        plans.findViewById(R.id.cardYearly).performClick();
        assertTrue(((RadioButton) plans.findViewById(R.id.radioYearly)).isChecked());
        assertFalse(((RadioButton) plans.findViewById(R.id.radioMonthly)).isChecked());

        plans.findViewById(R.id.continueButton).performClick();
        UserPath.idle(5);
        // Neither a purchase update nor the stored purchase flag may appear after the continue
        // tap.
        assertFalse(BillingManager.getInstance().purchasesUpdated);
        assertFalse(PreferenceNames.getPreferences(app).getBoolean("PURCHASED_KEY", false));
        // Still locked: the next dashboard loads its ad, which it does only for unpaid users.
        DigitalSignatureApp.instance.interstitialAd = null;
        UserPath.open(DashboardActivity.class, new Intent(app, DashboardActivity.class));
        assertNotNull(DigitalSignatureApp.instance.interstitialAd);
    }
}
