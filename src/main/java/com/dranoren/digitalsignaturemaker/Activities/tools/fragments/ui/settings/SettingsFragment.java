/*
 * Builds the settings screen from root_preferences, attaches a click or change listener to each
 * keyed preference, and keeps the premium state in step with a billing client. onAttach must run
 * first, because onCreatePreferences needs the stored context for the billing client, the cache
 * size and the stored flags. Purchase results go from onPurchasesUpdated through handlePurchase to
 * setPurchased. setPurchased stores the flag and, on a purchase, restarts the app from
 * SplashActivity. Static fields share the billing client, the remove-ads preference and a ready
 * flag between this fragment and its listeners.
 */
package com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.settings;

import com.dranoren.digitalsignaturemaker.R;
import app.settings.ResetPinClickListener;
import app.settings.BillingSettingsListener;
import app.settings.ValueObserver;
import app.settings.SettingsPreferenceHandler;

import listeners.BillingStateListener;

import app.storage.AppDatabaseProvider;

import app.refresh.RefreshCallback;

import app.support.MultiPurposeHolder;

import app.task.BillingClientImpl;
import app.task.BillingResult;
import app.task.PurchaseUpdateListener;
import app.task.AcknowledgeParams;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Formatter;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.preference.DropDownPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import androidx.preference.PreferenceFragmentCompat;

import com.android.billingclient.api.Purchase;
import com.dranoren.digitalsignaturemaker.Activities.SplashActivity;
import com.google.android.gms.internal.consent_sdk.zzj;

import app.ads.AppUtils;
import app.ads4.BillingManager;
import app.dispatch3.MultiCallback;
import app.document.DocumentDao;
import app.handlers.TypedDelegate;


import delegates.PreferenceChangeDelegate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import privacy.PrivacyRequirement;

import androidx.biometric.BiometricManager;

/**
 * Implements PurchaseUpdateListener because the billing client built in onCreatePreferences is
 * given this fragment as its purchase listener.
 */
public class SettingsFragment extends PreferenceFragmentCompat implements PurchaseUpdateListener {
    /**
     * Static and replaced each time onCreatePreferences runs; handlePurchase acknowledges
     * purchases through whichever client was created last.
     */
    public static BillingClientImpl billingClient;
    /**
     * Static so setPurchased can restyle it, and null-checked there because it is only assigned
     * partway through onCreatePreferences.
     */
    public static Preference removeAdsPreference;
    public static List purchases;
    /**
     * Reset to FALSE before each connection attempt and observed by ValueObserver with this
     * fragment as lifecycle owner.
     */
    public static final MutableLiveData readyState = new MutableLiveData();
    /**
     * Null until onAttach stores it; onCreatePreferences throws if it is still null.
     */
    public Context context;
    /**
     * Kept as a field so onResume can untick it when no password value is stored.
     */
    public SwitchPreferenceCompat passwordPreference;

    static {
        new ArrayList<>();
    }

    @Override // prefs.EditorController
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Inflating the XML comes first because every findPreference call below depends on these
        // keys existing.
        setPreferencesFromResource(R.xml.root_preferences, rootKey);
        if (this.context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        billingClient = new BillingClientImpl(this.context, this);
        // The flag is set to FALSE before startConnection, so the observer registered next begins
        // from the not-ready state.
        readyState.setValue(Boolean.FALSE);
        billingClient.startConnection(new BillingSettingsListener(this));
        readyState.observe(this, new ValueObserver(this, 0));
        findPreference("moreApps").setOnPreferenceClickListener(new BillingSettingsListener(this));
        Preference cacheSizePreference = findPreference("cache_size");
        // The summary is computed once, here, from getCacheSize; it changes only if the cache
        // listener updates it.
        cacheSizePreference.setSummary(Formatter.formatFileSize(this.context, getCacheSize()));
        cacheSizePreference.setOnPreferenceClickListener(new BillingStateListener(12, this, cacheSizePreference));
        findPreference("shareApp").setOnPreferenceClickListener(new RefreshCallback(this, 20));
        DropDownPreference languagePreference = (DropDownPreference) findPreference("language");
        if (languagePreference != null) {
            languagePreference.setOnPreferenceChangeListener(new MultiCallback(24, this, languagePreference));
        }
        ((DropDownPreference) findPreference("theme")).setOnPreferenceChangeListener(new PreferenceChangeDelegate(this, 28));
        Preference gdprPreference = findPreference("gdpr_consent");
        Context context = this.context;
        // The shared RefreshCallback instance is created lazily so that its consent information
        // can be read below.
        if (RefreshCallback.instance == null) {
            RefreshCallback.instance = new RefreshCallback(context);
        }
        // The option is shown only when the status is exactly REQUIRED; any other status hides it.
        boolean privacyOptionsRequired = true;
        if (((zzj) RefreshCallback.instance.consentInformation).getPrivacyOptionsRequirementStatus() != PrivacyRequirement.REQUIRED) {
            privacyOptionsRequired = false;
        }
        // The flag is compared before it is assigned, so the list refresh is posted only when the
        // value actually changes.
        // Compared before it is set, so the list refresh runs only when the value actually changes.
        if (gdprPreference.isVisible() != privacyOptionsRequired) {
            gdprPreference.setVisible(privacyOptionsRequired);
        }
        gdprPreference.setOnPreferenceClickListener(new TypedDelegate(this, 28));
        findPreference("rateus").setOnPreferenceClickListener(new SettingsPreferenceHandler(this, 0));
        removeAdsPreference = findPreference("removeads");
        removeAdsPreference.setOnPreferenceClickListener(new SettingsPreferenceHandler(this, 1));
        Boolean hasRated = AppUtils.hasRated;
        // Shows the premium title, summary and icon at once when BillingManager already reports
        // purchasesUpdated. Unlike setPurchased(true), this stores nothing and does not restart
        // the app.
        if (BillingManager.getInstance().purchasesUpdated) {
            Preference preference = removeAdsPreference;
            if (preference != null) {
                preference.setTitle(getString(R.string.premium_active_title));
                removeAdsPreference.setSummary(getString(R.string.premium_active_summary));
                removeAdsPreference.setIcon(R.drawable.ic_premium_active);
            }
        }
        findPreference("changePassword").setOnPreferenceClickListener(new ResetPinClickListener(this));
        this.passwordPreference = (SwitchPreferenceCompat) findPreference("password_key");
        this.passwordPreference.setOnPreferenceChangeListener(new SettingsPreferenceHandler(this, 2));
        SwitchPreferenceCompat biometricPreference = (SwitchPreferenceCompat) findPreference("biometric");
        BiometricManager manager = BiometricManager.from(requireContext());
        // Status 0 (authentication available) gets both on and off summaries. Statuses 1 and 12
        // untick the switch, set the unavailable summary and show a toast. Status 11 unticks it
        // with the not-enrolled summary and no toast. Any other status leaves the switch
        // unchanged.
        int biometricStatus = manager.canAuthenticate(255);
        if (biometricStatus != 0) {
            if (biometricStatus == 1) {
                biometricPreference.setSummaryOff(getString(R.string.biometric_unavailable));
                Toast.makeText(getActivity(), getString(R.string.biometric_unavailable), Toast.LENGTH_SHORT).show();
                biometricPreference.setChecked(false);
            } else if (biometricStatus != 11) {
                if (biometricStatus == 12) {
                    biometricPreference.setSummaryOff(getString(R.string.biometric_unavailable));
                    biometricPreference.setChecked(false);
                    Toast.makeText(getActivity(), getString(R.string.biometric_unavailable), Toast.LENGTH_SHORT).show();
                }
            } else {
                biometricPreference.setChecked(false);
                biometricPreference.setSummaryOff(getString(R.string.biometric_not_enrolled));
            }
        } else {
            biometricPreference.setSummaryOn(getString(R.string.biometric_summary_on));
            biometricPreference.setSummaryOff(getString(R.string.biometric_summary_off));
        }
        // The click listener receives the same BiometricManager and switch, so it can check them
        // again when tapped.
        biometricPreference.setOnPreferenceClickListener(new DocumentDao(19, this, manager, biometricPreference));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request 12 with Activity.RESULT_OK turns the biometric switch on; a cancelled
        // or failed result leaves it as it was.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            SwitchPreferenceCompat biometricPreference = (SwitchPreferenceCompat) findPreference("biometric");
            biometricPreference.setChecked(true);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // Stored before calling super, so the context is already set when the preference screen is
        // created.
        this.context = context;
        super.onAttach(context);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // Forces the switch off whenever no password_value is stored, so it cannot show as on
        // without a saved value.
        if (AppDatabaseProvider.getString(getActivity(), "password_value") == null) {
            this.passwordPreference.setChecked(false);
        }
    }

    @Override // app.task.PurchaseUpdateListener
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        // Codes 0 and 7 both send every listed purchase to handlePurchase. Code 1 and all other
        // codes do nothing, and a null list is skipped.
        int responseCode = billingResult.responseCode;
        if (responseCode == 0 && list != null) {
            for (Purchase purchase : (List<Purchase>) list) {
                handlePurchase(purchase);
            }
        } else if (responseCode == 1) {
        } else {
            if (responseCode == 7 && list != null) {
                for (Purchase ownedPurchase : (List<Purchase>) list) {
                    handlePurchase(ownedPurchase);
                }
            }
        }
    }

    /**
     * When b() is 1 and the JSON field acknowledged is false, the purchase is acknowledged with
     * its token. A missing field counts as true through optBoolean's default. An acknowledged
     * purchase whose first d() entry matches product_lifetime is marked purchased. A b() of 0 or 2
     * clears the flag, and any other value changes nothing.
     */
    public final void handlePurchase(Purchase purchase) {
        if (purchase.b() == 1) {
            if (!purchase.c.optBoolean("acknowledged", true)) {
                String token = purchase.c();
                if (token != null) {
                    AcknowledgeParams acknowledgeParams = new AcknowledgeParams();
                    acknowledgeParams.purchaseToken = token;
                    // An unacknowledged purchase is not marked purchased here. MultiPurposeHolder
                    // receives the acknowledgement result together with the purchase.
                    billingClient.acknowledgePurchase(acknowledgeParams, new MultiPurposeHolder(this, purchase, 12));
                } else {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
            } else if (((String) purchase.d().get(0)).contentEquals(getString(R.string.product_lifetime))) {
                setPurchased(true);
            }
        } else if (purchase.b() == 0) {
            setPurchased(false);
        } else if (purchase.b() == 2) {
            setPurchased(false);
        }
    }

    /**
     * Deletes depth-first and stops at the first child that fails, returning false and leaving the
     * remaining entries in place. A null path, or one that is neither a file nor a directory,
     * returns false. If list() returns null, the directory is treated as empty.
     */
    public static boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] names = file.list();
            if (names != null) {
                for (String name : names) {
                    if (!deleteRecursively(new File(file, name))) {
                        return false;
                    }
                }
            }
            return file.delete();
        } else if (file != null && file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }

    public final long getCacheSize() {
        // Sums the internal cache, the external cache and the external pdfs folder. A folder
        // reported as null, for example when external storage is unavailable, counts as 0.
        return folderSize(this.context.getCacheDir()) + folderSize(this.context.getExternalCacheDir()) + folderSize(this.context.getExternalFilesDir("pdfs"));
    }

    /**
     * Adds the lengths of all files below the folder, recursing into subfolders. A plain file
     * passed as the argument has no listing, so it counts as 0, not as its own length.
     */
    public static long folderSize(File file) {
        if (file == null) {
            return 0L;
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                if (child != null && child.isDirectory()) {
                    size += folderSize(child);
                } else if (child != null && child.isFile()) {
                    size += child.length();
                }
            }
        }
        return size;
    }

    public final void setPurchased(boolean purchased) {
        // The flag is stored before anything else, so a false value is saved even though no UI
        // change follows.
        AppDatabaseProvider.putBoolean(this.context, "PURCHASED_KEY", purchased);
        if (purchased) {
            Preference preference = removeAdsPreference;
            if (preference != null) {
                preference.setTitle(getString(R.string.premium_active_title));
                removeAdsPreference.setSummary(getString(R.string.premium_active_summary));
                removeAdsPreference.setIcon(R.drawable.ic_premium_active);
            }
            // Starts the splash screen and then closes every activity in the task affinity; this
            // needs the context to be an Activity.
            startActivity(new Intent(this.context, SplashActivity.class));
            ((Activity) this.context).finishAffinity();
        }
    }
}
