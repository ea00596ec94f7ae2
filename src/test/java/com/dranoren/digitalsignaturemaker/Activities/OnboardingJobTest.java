/*
 * Follows the launcher start through the language screen, the three-page tutorial, the get-started
 * screen and the notification prompt. Each screen's start intent is captured and followed with
 * UserPath. Along the way the checks read the preferences for the language code, stored when a
 * language is picked, and the signature name, stored on next. The message channel is checked right
 * after the start.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import notifications.NotificationChannelHelper;
import preferences.PreferenceNames;

/**
 * Job 4: after the language, the tutorial pages through to the get-started screen, whose language box can change it
 * again and which hands on to the notification prompt; granting the permission goes on to the dashboard. The start
 * makes the message channel.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobTest {
    @Test
    public void theTutorialAndPromptHandOnToTheDashboard() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = UserPath.follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // idle(10) lets the start's pending work run, after which the message channel exists and
        // the next screen's intent is recorded.
        UserPath.idle(10);
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(NotificationChannelHelper.CHANNEL_ID));
        Activity languages = UserPath.follow(shadowOf(splash).getNextStartedActivity());

        HowToActivity tutorial = (HowToActivity) UserPath.follow(UserPath.tap(languages, R.id.btnLanguageSelected));
        // Two next taps move the pager from page 0 to page 2; a third tap on that last page starts
        // the get-started screen instead of paging.
        tutorial.findViewById(R.id.button_next).performClick();
        tutorial.findViewById(R.id.button_next).performClick();
        assertEquals(2, tutorial.viewPager.getCurrentItem());
        Intent next = UserPath.tap(tutorial, R.id.button_next);
        assertEquals(GetStartedActivity.class.getName(), next.getComponent().getClassName());

        GetStartedActivity getStarted = (GetStartedActivity) UserPath.follow(next);
        // The language box lists the languages: picking Français stores its code.
        AutoCompleteTextView languageBox = getStarted.findViewById(R.id.auto_complete_txt);
        languageBox.showDropDown();
        UserPath.idle();
        // List position 1 is Français; performCompletion applies it as a tap would, which both
        // fills the box and stores the code "fr".
        languageBox.setListSelection(1);
        languageBox.performCompletion();
        assertEquals("Français", languageBox.getText().toString());
        assertEquals("fr", PreferenceNames.getPreferences(app).getString("language", null));
        ((EditText) getStarted.findViewById(R.id.signaturee)).setText("Ann Lee");
        next = UserPath.tap(getStarted, R.id.btn_next);
        // The typed name is stored under the key signature when next is tapped.
        assertEquals("Ann Lee", PreferenceNames.getPreferences(app).getString("signature", null));
        assertEquals(GetNotifiedActivity.class.getName(), next.getComponent().getClassName());

        GetNotifiedActivity prompt = (GetNotifiedActivity) UserPath.follow(next);
        prompt.findViewById(R.id.notify_button).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(prompt).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Robolectric does not answer the request itself, so the grant is set on the application
        // and the result is delivered by hand as PERMISSION_GRANTED.
        prompt.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        UserPath.idle();
        assertEquals(DashboardActivity.class.getName(), shadowOf(prompt).getNextStartedActivity().getComponent().getClassName());
    }
}
