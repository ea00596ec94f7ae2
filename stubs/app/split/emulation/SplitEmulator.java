/*
 * Stand-in for a Play Core SplitCompat internal that only a branch of app.tasks.BackgroundTask
 * names; nothing in the app creates one. Loading split code and resources into a running app is not rebuilt here: emulation never
 * succeeds, which the caller reports as error -12.
 */
package app.split.emulation;

import android.content.Context;

public final class SplitEmulator {
    private SplitEmulator() {
    }

    public static boolean emulate(Context context, boolean verified) {
        return false;
    }
}
