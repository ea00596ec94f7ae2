/*
 * Checks PermissionActivity's allow button under both states of all-files access. Access is set as
 * the app-op android:manage_external_storage for this app's uid and package. When access is
 * allowed, a tap finishes the screen. When it is refused, a tap opens the app's own access
 * settings page once and keeps the screen open, and a RESULT_OK from that page starts the screen
 * again and finishes the old one.
 */
package com.dranoren.digitalsignaturemaker.documentviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Storage permission: with all-files access the screen goes on (closes); without it, the settings page of this app is asked for. */
@RunWith(RobolectricTestRunner.class)
public class PermissionJobTest {

    @Before
    public void storage() {
        // Registers the external storage path with Robolectric's environment before each test.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
    }

    /** All-files access as the system's settings page leaves it: an app-op of this app. */
    public static void allFilesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        // mode takes AppOpsManager constants; these tests use MODE_ALLOWED to grant and
        // MODE_ERRORED to refuse.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage", app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    @Test
    public void grantedAccessGoesOn() {
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        Activity screen = UserPath.open(PermissionActivity.class, new Intent());

        screen.findViewById(R.id.btn_allow).performClick();

        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusedAccessOpensTheAppsAccessSettings() {
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        Activity screen = UserPath.open(PermissionActivity.class, new Intent());

        // UserPath.tap clicks the button and returns the intent that the click started.
        Intent settings = UserPath.tap(screen, R.id.btn_allow);

        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        // The package: uri points the settings page at this app rather than at the list of all
        // apps.
        assertEquals("package:" + screen.getPackageName(), settings.getDataString());
        assertFalse(screen.isFinishing());
        // Another queued start here would mean the tap opened the settings page twice.
        assertNull("the settings page opens once", shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aGrantFromTheSettingsPageOpensTheScreenAgain() {
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        Activity screen = UserPath.open(PermissionActivity.class, new Intent());
        Intent settings = UserPath.tap(screen, R.id.btn_allow);

        // receiveResult plays back the settings page's return, and idle lets the screen handle it.
        shadowOf(screen).receiveResult(settings, Activity.RESULT_OK, null);
        UserPath.idle();

        Intent again = shadowOf(screen).getNextStartedActivity();
        // The screen restarts itself instead of going on directly.
        assertEquals(PermissionActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
