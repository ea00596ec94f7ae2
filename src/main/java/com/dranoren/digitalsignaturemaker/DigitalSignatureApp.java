package com.dranoren.digitalsignaturemaker;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import java.io.File;

import adstate.AdHolder;
import java.util.Locale;

/**
 * The application: holds the app-wide state that the screens share and names the folders where
 * the app keeps its files.
 */
public class DigitalSignatureApp extends Application {
    public static DigitalSignatureApp instance;

    /** Set to true once the splash screen hands over to the next screen. */
    public final MutableLiveData<Boolean> lifecycleOwner = new MutableLiveData<>();
    public final UtilityManager utilityManager = new UtilityManager();

    /** The full-screen ad that a tool loads for the screen it opens next; null until one is loaded. */
    public AdHolder adSettings;
    /** The interstitial that the dashboard loads and shows before a tool opens. */
    public AdHolder interstitialAd;

    /** The native ad loaded ahead of the screen that shows it; null while none is loaded. */
    public static final class UtilityManager {
        public final MutableLiveData<Object> preloadedNativeAd = new MutableLiveData<>();
    }

    public static DigitalSignatureApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appcontext.ApplicationHolder.context = this;
    }

    /** Applies the language stored in the settings ("language") to the app's resources. */
    public final void updateLocale() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String language = prefs.getString("language", null);
        if (language == null) {
            return;
        }
        applyLocale(Locale.forLanguageTag(language));
    }

    private void applyLocale(Locale locale) {
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(getResources().getConfiguration());
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    /**
     * Called after the settings screen changed the language and set it as the default locale, before the
     * preference stores it: the app-wide locale follows the default.
     */
    public final void onLocaleChanged() {
        Locale locale = Locale.getDefault();
        applyLocale(locale);
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(locale));
    }

    private static String dir(String name) {
        File base = instance.getExternalFilesDir("");
        if (base == null) {
            base = instance.getFilesDir();
        }
        File dir = name.isEmpty() ? base : new File(base, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The app's own documents folder. */
    public static String getRootDirPath() {
        return dir("");
    }

    public static String getSignaturesDirPath() {
        return dir("Signatures");
    }

    public static String getSignatureFolderPath() {
        return getSignaturesDirPath();
    }

    /** Where the PDF tools write their results. */
    public static String getPdfToolsDirPath() {
        return dir("PdfTools");
    }

    public static String getOutputDirectory() {
        return getPdfToolsDirPath();
    }

    public static String getSaveDirectory() {
        return getPdfToolsDirPath();
    }

    public static String getAllPhotosDir() {
        return dir("Photos");
    }

    /** Photos that earlier versions kept in internal storage; moved to getAllPhotosDir() on start. */
    public static String getOldAllPhotosDir() {
        return new File(instance.getFilesDir(), "Photos").getAbsolutePath();
    }
}
