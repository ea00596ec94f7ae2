/*
 * Drives the dashboard's settings tab under Robolectric as a user would and checks the effects of
 * each choice: the theme value goes into AppCompatDelegate's default night mode and into the app's
 * preferences, a fresh splash screen reads it back, the share entry starts a chooser around a send
 * intent, and the language value switches the application's locales and resources. settingsTab is
 * public and static so other tests can reach the same tab. Night mode and application locales are
 * process-wide, so each test restores them at its end; otherwise later tests in the same run would
 * start dark or in French.
 */
package com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.preference.DropDownPreference;

import com.dranoren.digitalsignaturemaker.Activities.SplashActivity;
import com.dranoren.digitalsignaturemaker.Activities.tools.DashboardActivity;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import preferences.PreferenceNames;

/**
 * Job 5: the settings tab's theme choice applies at once and again on the next start; share sends the store link under
 * the app's name; the language chosen there applies at once.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    /** Opens the dashboard's settings tab, as its bottom bar does. */
    public static SettingsFragment settingsTab(DashboardActivity dashboard) {
        // Registers an external storage directory in Robolectric's environment before the tab is
        // shown.
        ShadowEnvironment.addExternalDir("sdcard");
        ((BottomNavigationView) dashboard.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.navigation_notifications);
        // Selecting the item only posts the navigation's fragment transaction, so the main looper
        // must run before the fragment can be found.
        UserPath.idle();
        // The nav host is found by id in the activity's manager, and the shown destination sits in
        // the nav host's child manager under the same container id; the cast throws if another tab
        // is shown.
        return (SettingsFragment) dashboard.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_dashboard).getChildFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_dashboard);
    }

    @Test
    public void theDarkThemeAppliesAndPersistsAndShareSendsTheLink() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        DashboardActivity dashboard = UserPath.open(DashboardActivity.class, new Intent(app, DashboardActivity.class));
        SettingsFragment settings = settingsTab(dashboard);

        // As the drop-down does when "Dark" is picked.
        DropDownPreference theme = settings.findPreference("theme");
        // A user's pick runs the change listener first and stores the value only if the listener
        // accepts it, so the test goes through the same two steps; "2" is expected to mean dark.
        if (theme.callChangeListener("2")) {
            theme.setValue("2");
        }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Reads the value from the preferences that PreferenceNames hands out, the store that the
        // next start is expected to read.
        assertEquals("2", PreferenceNames.getPreferences(app).getString("theme", null));

        // The next start applies the stored choice again.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Night mode was just reset to follow-system, so the dark mode checked next can only come
        // from the splash screen reading the stored "2".
        SplashActivity splash = UserPath.open(SplashActivity.class, new Intent(app, SplashActivity.class));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The splash title is expected to be the app label, a space, then this version name read
        // from the package manager.
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertEquals("Digital Signature Maker " + version, ((TextView) splash.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Digital Signature Maker", app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());

        // The chooser is the next started activity, and the actual send intent travels inside it
        // as EXTRA_INTENT.
        settings.findPreference("shareApp").performClick();
        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the end of the text is checked: the link must finish with the query "id=" followed
        // by the package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + app.getPackageName()));
        assertEquals("Digital Signature Maker", share.getStringExtra(Intent.EXTRA_SUBJECT));
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * Stores "en" first, so the later change is a real switch from one language to another.
     */
    @Test
    public void theLanguageChosenThereAppliesAtOnce() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The language that the first start stored.
        PreferenceNames.getPreferences(app).edit().putString("language", "en").commit();
        SettingsFragment settings = settingsTab(UserPath.open(DashboardActivity.class, new Intent(app, DashboardActivity.class)));

        // As the drop-down does when "Français" is picked.
        DropDownPreference language = settings.findPreference("language");
        // Same listener-then-store order as the theme pick; "fr" is the value of the French entry.
        if (language.callChangeListener("fr")) {
            language.setValue("fr");
        }
        // Runs on the main looper what the locale change posted, before anything is read.
        UserPath.idle();
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        // Reading through the application context, not the activity, shows that the resources of
        // the whole app switched to French.
        assertEquals("Outils", app.getString(R.string.title_tools));
        assertEquals("fr", PreferenceNames.getPreferences(app).getString("language", null));
        // An empty locale list hands the app back to the system language for the tests that
        // follow.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
    }
}
