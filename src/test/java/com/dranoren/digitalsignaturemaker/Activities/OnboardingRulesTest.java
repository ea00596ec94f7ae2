/*
 * Covers the onboarding's side branches, each screen opened straight from its intent: next with no
 * language picked, an empty name and a skip on the get-started screen, and a refused notification
 * permission. The checks read the preferences from PreferenceNames and the intents and dialogs
 * that Robolectric records.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.dranoren.digitalsignaturemaker.Activities.language.LanguageSelectionActivity;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import preferences.PreferenceNames;

/** The onboarding's branches: going on without a choice or a name, skipping, and refusing notifications. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingRulesTest {
    /**
     * Robolectric gives each test a fresh application, so preferences written in one test don't
     * reach another.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void goingOnWithoutALanguageStoresOnlyTheFirstRunFlag() {
        LanguageSelectionActivity languages = UserPath.open(LanguageSelectionActivity.class, new Intent(app, LanguageSelectionActivity.class));
        assertEquals(HowToActivity.class.getName(), UserPath.tap(languages, R.id.btnLanguageSelected).getComponent().getClassName());
        // IS_FIRST_TIME reads false only if it was written, since the default passed here is true;
        // the language key stays absent.
        assertFalse(PreferenceNames.getPreferences(app).getBoolean("IS_FIRST_TIME", true));
        assertNull(PreferenceNames.getPreferences(app).getString("language", null));
    }

    @Test
    public void anEmptyNameOrASkipKeepsTheEarlierSignature() {
        PreferenceNames.getPreferences(app).edit().putString("signature", "Ann Lee").commit();
        GetStartedActivity getStarted = UserPath.open(GetStartedActivity.class, new Intent(app, GetStartedActivity.class));
        ((EditText) getStarted.findViewById(R.id.signaturee)).setText("");
        // An empty name leaves the earlier signature in place but still sets isfirstsignature to
        // false.
        UserPath.tap(getStarted, R.id.btn_next);
        assertEquals("Ann Lee", PreferenceNames.getPreferences(app).getString("signature", null));
        assertFalse(PreferenceNames.getPreferences(app).getBoolean("isfirstsignature", true));

        GetStartedActivity again = UserPath.open(GetStartedActivity.class, new Intent(app, GetStartedActivity.class));
        ((EditText) again.findViewById(R.id.signaturee)).setText("Bo Chan");
        // Skip goes on to the prompt without storing the typed Bo Chan.
        assertEquals(GetNotifiedActivity.class.getName(), UserPath.tap(again, R.id.btn_skip).getComponent().getClassName());
        assertEquals("Ann Lee", PreferenceNames.getPreferences(app).getString("signature", null));
    }

    @Test
    public void refusedNotificationsExplainWhyAndStay() {
        GetNotifiedActivity prompt = UserPath.open(GetNotifiedActivity.class, new Intent(app, GetNotifiedActivity.class));
        prompt.findViewById(R.id.notify_button).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(prompt).getLastRequestedPermission();
        // Draining the intent this tap started means the final null check sees only what the
        // refusal starts.
        shadowOf(prompt).getNextStartedActivity();
        // The refusal is delivered by hand; the screen answers with a dialog holding
        // notification_permission_message and starts no further screen.
        prompt.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        UserPath.idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.notification_permission_message), shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(prompt).getNextStartedActivity());
    }
}
