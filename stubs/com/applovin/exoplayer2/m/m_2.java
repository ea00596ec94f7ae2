/*
 * Stand-in for an ad/player SDK internal (not served; ads are not rebuilt) that only a branch of
 * app.callbacks.CallbackAdapter names; nothing in the app creates it.
 */
package com.applovin.exoplayer2.m;

import android.view.Display;

/** Follows the default display's refresh rate for frame timing. */
public class m_2 {
    public Display display;

    public static void a(m_2 helper, Display display) {
        helper.display = display;
    }

    public static class b_2 {
        /** Told when the default display changes. */
        public interface a_2 {
            void onDefaultDisplayChanged(Display display);
        }
    }
}
