package com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AppCompatDelegate;

import com.dranoren.digitalsignaturemaker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import delegates.PreferenceChangeDelegate;

/** The theme choice's light and system values, and the icon tints that the tools read from the theme. */
@RunWith(RobolectricTestRunner.class)
public class ThemeRulesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * A night-mode change recreates every screen that AppCompat still lists; screens of earlier tests in this
     * sandbox are not the app's, so they are dropped from that list first.
     */
    static void forgetEarlierTestsScreens() throws Exception {
        java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).clear();
    }

    @Before
    public void onlyThisTestsScreens() throws Exception {
        forgetEarlierTestsScreens();
    }

    @After
    public void followTheSystemAgain() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void lightAndSystemChoicesApply() {
        PreferenceChangeDelegate choice = new PreferenceChangeDelegate(null, 28);
        choice.onPreferenceChange(null, "1");
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        choice.onPreferenceChange(null, "-1");
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    private void iconTintsShow() {
        for (int theme : new int[]{R.style.AppTheme, R.style.AppTheme_ActionBar}) {
            TypedArray colors = new ContextThemeWrapper(app, theme).obtainStyledAttributes(
                    new int[]{R.attr.colorPrimary, R.attr.colorSecondary, R.attr.colorOnSurfaceVariant});
            for (int i = 0; i < 3; i++) {
                assertNotEquals("attr " + i + " of theme " + theme, 0, Color.alpha(colors.getColor(i, 0)));
            }
            colors.recycle();
        }
    }

    @Test
    public void iconTintsShowInLight() {
        iconTintsShow();
    }

    @Test
    @Config(qualifiers = "night")
    public void iconTintsShowInDark() {
        iconTintsShow();
    }
}
