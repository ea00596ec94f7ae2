/*
 * Runs the whole PIN cycle from one dashboard. The settings tab's password_key preference opens
 * the PIN setup, PinRulesTest.answer passes the question step, and setPin stores the PIN, which
 * the test reads back from the preferences under password_value. The gallery tile then goes
 * through the Sign_InActivity lock, where type presses keypad keys by their labels: a refused PIN
 * starts nothing and shows the forgot link, and the stored PIN starts the gallery. Last, a fresh
 * lock's forgot link reopens the setup, which must get the same question index and answer before a
 * new PIN replaces the old one.
 */
package com.dranoren.digitalsignaturemaker.Activities.Password;

import static com.dranoren.digitalsignaturemaker.Activities.Password.PinRulesTest.answer;
import static com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.settings.SettingsJobTest.settingsTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.dranoren.digitalsignaturemaker.Activities.GalleryView_Activity;
import com.dranoren.digitalsignaturemaker.Activities.tools.DashboardActivity;
import com.dranoren.digitalsignaturemaker.PasswordLib.PasscodeView;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import preferences.PreferenceNames;

/**
 * Job 6: the settings' PIN switch sets a PIN with its security question; the gallery tile then asks for it, a wrong
 * PIN is refused, the right one opens the gallery, and "Forgot password?" resets it through the question.
 */
@RunWith(RobolectricTestRunner.class)
public class PinLockJobTest {
    /**
     * Puts the same value in both fields so the match rule passes, and returns the intent the
     * continue button starts so the caller can check where it leads.
     */
    private static Intent setPin(Reset_Pin_Activity reset, String pin) {
        ((EditText) reset.findViewById(R.id.pinViewSet)).setText(pin);
        ((EditText) reset.findViewById(R.id.confirmPinSet)).setText(pin);
        return UserPath.tap(reset, R.id.continue_button);
    }

    /**
     * Enters a PIN as a user would, by clicking each keypad key whose label equals the next digit;
     * a digit with no matching key is passed over.
     */
    private static void type(Sign_InActivity lock, String pin) {
        for (char digit : pin.toCharArray()) {
            ViewGroup keypad = lock.passcodeView.keypadView;
            // The cast below needs every child of the keypad to be a Button.
            for (int i = 0; i < keypad.getChildCount(); i++) {
                View key = keypad.getChildAt(i);
                if (String.valueOf(digit).contentEquals(((Button) key).getText())) {
                    key.performClick();
                }
            }
        }
        // Idles once after all the digits so that the PIN check and any screen it starts are done
        // before the assertions.
        UserPath.idle();
    }

    @Test
    public void aPinIsSetAskedForAndResetThroughTheQuestion() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        DashboardActivity dashboard = UserPath.open(DashboardActivity.class, new Intent(app, DashboardActivity.class));
        // The password_key preference is the settings' PIN switch; the setup screen it starts is
        // read back as the dashboard's next started activity.
        settingsTab(dashboard).findPreference("password_key").performClick();
        Reset_Pin_Activity setup = (Reset_Pin_Activity) UserPath.follow(shadowOf(dashboard).getNextStartedActivity());
        // Question index 2 with this answer is the pair that the forgot flow has to repeat later.
        answer(setup, 2, "Mrs Reed");
        assertEquals(GalleryView_Activity.class.getName(), setPin(setup, "24680").getComponent().getClassName());
        // The PIN is kept exactly as typed, under password_value.
        assertEquals("24680", PreferenceNames.getPreferences(app).getString("password_value", null));

        // The gallery tile asks for the PIN.
        ((BottomNavigationView) dashboard.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.pdf_Dialog);
        UserPath.idle();
        // The gallery tile is the recycler item labelled "Exit"; now that a PIN is set, it starts
        // the lock.
        Sign_InActivity lock = (Sign_InActivity) UserPath.follow(UserPath.tapItem(dashboard, R.id.recyclerview, "Exit"));
        type(lock, "13579");
        // A wrong five-digit PIN starts no screen and makes the forgot link visible.
        assertNull(shadowOf(lock).getNextStartedActivity());
        assertEquals(View.VISIBLE, lock.forgotPasswordView.getVisibility());
        type(lock, "24680");
        assertEquals(GalleryView_Activity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());

        // Forgot: a wrong answer is refused; the right one leads to a new PIN.
        Sign_InActivity again = (Sign_InActivity) UserPath.follow(new Intent(app, Sign_InActivity.class));
        // A new lock is opened because the first one has already passed the user on to the
        // gallery.
        Reset_Pin_Activity reset = (Reset_Pin_Activity) UserPath.follow(UserPath.tap(again, R.id.forgotPasswordView));
        // Same question index with a different answer: the setup refuses it with a toast and stays
        // on the question step.
        answer(reset, 2, "Mr Grey");
        assertEquals("Your Question or Answer is incorrect!", ShadowToast.getTextOfLatestToast());
        answer(reset, 2, "Mrs Reed");
        setPin(reset, "11223");
        // The reset has overwritten 24680 with the new PIN.
        assertEquals("11223", PreferenceNames.getPreferences(app).getString("password_value", null));
    }
}
