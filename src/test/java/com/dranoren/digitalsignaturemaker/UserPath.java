package com.dranoren.digitalsignaturemaker;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.robolectric.Robolectric;

/** The path a user takes: opens a screen as the program does, taps its views and follows the screen they start. */
public final class UserPath {
    private UserPath() {
    }

    /** Creates, starts and resumes the screen with the intent, then runs what its start posted. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Taps the view and returns the intent of the screen that the tap starts. */
    public static Intent tap(Activity from, int viewId) {
        View view = from.findViewById(viewId);
        assertNotNull("no view " + viewId + " on " + from.getClass().getSimpleName(), view);
        view.performClick();
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("the tap started no screen", next);
        return next;
    }

    /** Opens the screen that an intent names, as the system would after startActivity. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Intent next) throws ClassNotFoundException {
        return open((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
    }

    /** Runs the main looper's due tasks and those due within the given seconds (background results post to it). */
    public static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
