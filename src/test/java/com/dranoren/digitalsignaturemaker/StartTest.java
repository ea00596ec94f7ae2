/*
 * Finds the launcher activity in the manifest instead of naming it, and starts it through its full
 * lifecycle. It then runs ten seconds of the main looper, so a delayed handoff has time to fire.
 * Finally it prints and checks the screen started next, which on a first run must be language
 * selection.
 */
package com.dranoren.digitalsignaturemaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dranoren.digitalsignaturemaker.Activities.language.LanguageSelectionActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the program from the manifest's launcher and prints the screen that the start hands over to. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    @SuppressWarnings("unchecked")
    public void theStartReachesItsNextScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the launch intent's component, so the test follows whatever
        // activity the manifest marks as the launcher.
        Class<? extends Activity> first = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(first, launcher).setup().get();
        // Runs every task posted to the main looper with a delay of up to ten seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        // getNextStartedActivity returns null if nothing was started, and the next line would then
        // throw.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("start: " + first.getSimpleName() + " -> " + next.getComponent().getShortClassName());
        // A first run goes to the language selection.
        assertEquals(LanguageSelectionActivity.class.getName(), next.getComponent().getClassName());
    }
}
