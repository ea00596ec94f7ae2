/*
 * Checks the PIN setup screen's refusal rules one after another, reading the latest toast after
 * each attempt. At the end it confirms that nothing was stored under answer_value or
 * password_value and that no screen was started. The answer helper is package-visible so that
 * PinLockJobTest can reuse it for the question step. The last test shows that the lock, with no
 * PIN stored, starts the gallery at once.
 */
package com.dranoren.digitalsignaturemaker.Activities.Password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ads.AppUtils;
import preferences.PreferenceNames;

/** The PIN setup's rules: a question and an answer first; then five digits, typed twice alike, with the terms accepted. */
@RunWith(RobolectricTestRunner.class)
public class PinRulesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * AppUtils' rating fields are static and outlive a single test, so they are put back to their
     * first-launch values after each one.
     */
    @After
    public void firstTimeAgain() {
        AppUtils.hasRated = false;
        AppUtils.launchCount = 0;
    }

    private Reset_Pin_Activity open() {
        // As the settings' PIN switch opens it.
        return UserPath.open(Reset_Pin_Activity.class, new Intent(app, Reset_Pin_Activity.class));
    }

    /**
     * Selects the spinner entry and idles so its selection callback runs before the answer is
     * typed and the question's button is pressed.
     */
    static void answer(Reset_Pin_Activity reset, int question, String answer) {
        ((Spinner) reset.findViewById(R.id.question)).setSelection(question);
        UserPath.idle();
        ((EditText) reset.findViewById(R.id.answer)).setText(answer);
        reset.findViewById(R.id.button).performClick();
        UserPath.idle();
    }

    /**
     * Unlike setPin in PinLockJobTest, this lets the two fields differ and returns nothing, since
     * these attempts are meant to be refused.
     */
    private static void pin(Reset_Pin_Activity reset, String pin, String confirm) {
        ((EditText) reset.findViewById(R.id.pinViewSet)).setText(pin);
        ((EditText) reset.findViewById(R.id.confirmPinSet)).setText(confirm);
        reset.findViewById(R.id.continue_button).performClick();
        UserPath.idle();
    }

    @Test
    public void aQuestionAndAnAnswerComeFirst() {
        Reset_Pin_Activity reset = open();
        // Index 0 counts as no question chosen, so even a real answer is refused.
        answer(reset, 0, "Mrs Reed");
        assertEquals("Please Select Your Question First!", ShadowToast.getTextOfLatestToast());
        // A single space is refused as no answer, so a blank answer counts as none.
        answer(reset, 3, " ");
        assertEquals("Please Answer First!", ShadowToast.getTextOfLatestToast());
        // The PIN fields are not in the view tree yet, which shows the screen never left the
        // question step.
        assertNull(reset.findViewById(R.id.pinViewSet));
        assertNull(PreferenceNames.getPreferences(app).getString("answer_value", null));
    }

    @Test
    public void aPinThatBreaksARuleIsNotStored() {
        Reset_Pin_Activity reset = open();
        answer(reset, 3, "Paris");
        // Traced in turn: empty fields give the five-digit prompt, 1234 gives the length rule,
        // 12345 against 12346 gives the mismatch rule, and a matching pair with the terms box
        // cleared gives the terms rule.
        pin(reset, "", "");
        assertEquals("Please enter 5 digits pin", ShadowToast.getTextOfLatestToast());
        pin(reset, "1234", "1234");
        assertEquals("PIN must be 5 digits", ShadowToast.getTextOfLatestToast());
        pin(reset, "12345", "12346");
        assertEquals("PIN don't match! Must re-enter PIN", ShadowToast.getTextOfLatestToast());
        ((CheckBox) reset.findViewById(R.id.termsCheckbox)).setChecked(false);
        pin(reset, "12345", "12345");
        assertEquals("Please accept terms and conditions.", ShadowToast.getTextOfLatestToast());
        // None of the four attempts stores a PIN or starts the next screen.
        assertNull(PreferenceNames.getPreferences(app).getString("password_value", null));
        assertNull(shadowOf(reset).getNextStartedActivity());
    }

    @Test
    public void theLockSkipsToTheGalleryWithNoPin() {
        // A fresh test has no PIN stored, so the lock hands straight on to the gallery.
        Sign_InActivity lock = UserPath.open(Sign_InActivity.class, new Intent(app, Sign_InActivity.class));
        assertEquals("com.dranoren.digitalsignaturemaker.Activities.GalleryView_Activity",
                shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }
}
