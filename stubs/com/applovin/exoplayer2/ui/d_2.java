/*
 * Stand-in for an internal of the video player bundled in the AppLovin ad SDK (not served). Only
 * tasks.DispatchRunnable names it, for the SDK's own lambda; with no ad SDK nothing creates one.
 * The player's control view.
 */
package com.applovin.exoplayer2.ui;

public class d_2 {
    public boolean visible;

    /** Hides the controls. */
    public static void b(d_2 controls) {
        controls.visible = false;
    }
}
