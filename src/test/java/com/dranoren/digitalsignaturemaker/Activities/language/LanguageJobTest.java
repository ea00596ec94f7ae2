/*
 * Walks the first start from the launcher intent: the splash screen leads to the language screen,
 * where Deutsch is tapped and confirmed. The test checks that the next screen is HowToActivity and
 * that "de" is stored under the "language" preference. A second launch from the same intent must
 * then come up with a German locale and German strings.
 */
package com.dranoren.digitalsignaturemaker.Activities.language;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dranoren.digitalsignaturemaker.Activities.HowToActivity;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import preferences.PreferenceNames;

/** Job 3: the language chosen on the first start is stored, and the next start shows the app in it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageJobTest {
    @Test
    public void theChosenLanguageIsStoredAndTheNextStartUsesIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = UserPath.follow(launcher);
        // The splash screen starts the language screen only after the looper runs, so the started
        // intent is read after idling.
        UserPath.idle(10);
        Intent toLanguage = org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity();
        LanguageSelectionActivity languages = (LanguageSelectionActivity) UserPath.follow(toLanguage);

        UserPath.tapItem(languages, R.id.recyclerViewLanguage, "Deutsch");
        Intent next = UserPath.tap(languages, R.id.btnLanguageSelected);
        assertEquals(HowToActivity.class.getName(), next.getComponent().getClassName());
        // The null default makes the check fail outright when nothing was stored.
        assertEquals("de", PreferenceNames.getPreferences(app).getString("language", null));

        // The next start: the splash screen sets the stored language on the app's resources.
        Activity again = UserPath.follow(launcher);
        UserPath.idle(10);
        // Both are checked: the locale shows the configuration changed, the string shows resources
        // resolve through it.
        assertEquals("de", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Werkzeuge", again.getString(R.string.title_tools));
    }
}
