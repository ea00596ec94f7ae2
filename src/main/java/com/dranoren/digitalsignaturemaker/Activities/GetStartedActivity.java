/*
 * Shows a welcome screen that greets the user by hour of day, takes a typed signature and a
 * language choice, and routes them onward. onCreate preloads an interstitial into the app-wide
 * DigitalSignatureApp.instance.adSettings unless a purchase is recorded, and wires the skip and
 * next buttons to StartButtonClickListener. openNextScreen picks the next activity and hands it to
 * showAdThenStart, which reads the same shared adSettings to decide between showing the
 * interstitial first and starting at once. saveSignature writes the typed text and the
 * first-signature flag to shared preferences.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import preferences.PreferenceNames;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.R;
import com.google.android.material.button.MaterialButton;

import app.ads3.AdLoaderProvider;
import app.ads4.BillingManager;
import app.listeners2.LanguageSelectListener;
import app.listeners2.StartActivityWork;
import app.listeners2.StartButtonClickListener;
import app.receiver.ActivityHolder;
import app.scan.SignatureImageUtils;

import java.util.Calendar;

public final class GetStartedActivity extends ActivityHolder {
    public static final int START_INDEX = 0;
    public MaterialButton next;
    public MaterialButton skip;
    public TextView goodMorningTextView;
    public EditText txtSignature;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_started);
        ImageView logo = findViewById(R.id.logo);
        SignatureImageUtils.setStatusBarColor(this, R.color.colorfilled);
        SignatureImageUtils.setLightStatusBar(this);
        AutoCompleteTextView autoCompleteTextView = findViewById(R.id.auto_complete_txt);

        autoCompleteTextView.setOnItemClickListener(new LanguageSelectListener(this));
        // Ads are skipped once BillingManager reports a purchase. The null check on the app-wide
        // adSettings stops a second visit to this screen from loading another interstitial over
        // one already held.
        if (!BillingManager.getInstance().purchasesUpdated) {
            DigitalSignatureApp app = DigitalSignatureApp.instance;
            if (app.adSettings == null) {
                app.adSettings = AdLoaderProvider.getInstance().loadAd(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
            }
        }
        this.goodMorningTextView = findViewById(R.id.good_morning);
        this.skip = findViewById(R.id.btn_skip);
        this.next = findViewById(R.id.btn_next);
        this.txtSignature = findViewById(R.id.signaturee);
        // Field 11 is Calendar.HOUR_OF_DAY, 0 to 23 in the device's time zone. For example, 11
        // gives the morning text, 15 the afternoon, 16 and 20 the evening, and 21 to 23 the night
        // text.
        int timeOfDay = Calendar.getInstance().get(11);
        if (timeOfDay < 12) {
            TextView textView = this.goodMorningTextView;
            textView.setText(R.string.good_morning_message);
        } else if (timeOfDay < 16) {
            TextView textView2 = this.goodMorningTextView;
            textView2.setText(R.string.good_afternoon);
        } else if (timeOfDay < 21) {
            TextView textView3 = this.goodMorningTextView;
            textView3.setText(R.string.good_evening);
        } else {
            TextView textView4 = this.goodMorningTextView;
            textView4.setText(R.string.good_night);
        }
        AperoBannerAdView adLayout = findViewById(R.id.aperoBannerAdView);
        adLayout.a(this, "YOUR_BANNER_AD_UNIT_ID");

        MaterialButton materialButton = this.skip;
        // Both buttons use the same listener class and differ only by the index passed:
        // START_INDEX for skip and 1 for next.
        materialButton.setOnClickListener(new StartButtonClickListener(this, START_INDEX));

        MaterialButton materialButton2 = this.next;
        materialButton2.setOnClickListener(new StartButtonClickListener(this, 1));
    }

    public final void openNextScreen() {
        Intent intent;

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Older devices,
        // and devices where it is already granted, go straight to the dashboard.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {

            // No notification permission to ask for — go to DashboardActivity
            intent = new Intent(this, DashboardActivity.class);

        } else {
            // Permission not granted — go to GetNotifiedActivity
            intent = new Intent(this, GetNotifiedActivity.class);
        }
        // Copies the extras of the intent that opened this screen onto the next one, so whatever
        // the launcher passed in reaches DashboardActivity or GetNotifiedActivity.
        intent.putExtras(getIntent());

        showAdThenStart(intent);
    }

    public final void saveSignature() {
        // Mode 0 is Context.MODE_PRIVATE. The signature is stored only when the field holds at
        // least one character. Both paths set isfirstsignature to false, so an empty field still
        // marks the first run as done.
        SharedPreferences sharedPreferences = getSharedPreferences(PreferenceNames.getName(this), 0);
        EditText editText = this.txtSignature;
        if (editText.getText() != null) {
            EditText editText3 = this.txtSignature;
            if (editText3.getText().toString().length() > 0) {
                SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
                EditText editText4 = this.txtSignature;
                sharedPreferencesEditor.putString("signature", editText4.getText().toString());
                sharedPreferencesEditor.apply();
                sharedPreferencesEditor.putBoolean("isfirstsignature", false);
                sharedPreferencesEditor.apply();
                return;
            }
        }
        SharedPreferences.Editor sharedPreferencesEditor2 = sharedPreferences.edit();
        sharedPreferencesEditor2.putBoolean("isfirstsignature", false);
        sharedPreferencesEditor2.apply();
    }

    public final void showAdThenStart(Intent intent) {
        // Starts the next activity directly when the user has purchased, no interstitial was
        // loaded, or it is not ready yet. finish removes this screen so Back does not return to
        // it. Otherwise StartActivityWork, holding the intent, is handed to showAd as its
        // callback.
        if (BillingManager.getInstance().purchasesUpdated || DigitalSignatureApp.instance.adSettings == null || !DigitalSignatureApp.instance.adSettings.isReady()) {
            startActivity(intent);
            finish();
            return;
        }
        AdLoaderProvider.getInstance().showAd(this, DigitalSignatureApp.instance.adSettings, new StartActivityWork(this, intent, 2), true);
    }
}
