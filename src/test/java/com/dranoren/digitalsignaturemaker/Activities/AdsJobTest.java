package com.dranoren.digitalsignaturemaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 8: with the ad, consent and messaging stand-ins answering "no ad", the ad screen closes at once, the
 * language screen hides its empty ad frame and still goes on, and the start reaches its next screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsJobTest {
    @Test
    public void screensGoOnWhenNoAdComes() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        LoadAdsActivity adScreen = UserPath.open(LoadAdsActivity.class, new Intent(app, LoadAdsActivity.class));
        UserPath.idle(5);
        assertTrue(adScreen.isFinishing());
        assertEquals(null, adScreen.interstitialAd);

        // The start (ads, consent, Firebase set up through their stand-ins) hands on to the language screen.
        SplashActivity splash = (SplashActivity) UserPath.follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        UserPath.idle(10);
        android.app.Activity languages = UserPath.follow(org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity());
        UserPath.idle(5);
        assertEquals(View.GONE, languages.findViewById(R.id.ad_frame).getVisibility());
        assertFalse(languages.isFinishing());
        assertEquals(HowToActivity.class.getName(), UserPath.tap(languages, R.id.btnLanguageSelected).getComponent().getClassName());
    }
}
