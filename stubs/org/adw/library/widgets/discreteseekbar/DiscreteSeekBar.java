/*
 * Stand-in for the DiscreteSeekBar widget (org.adw discreteseekbar, not served); only a branch of
 * app.pdf2.DispatchRunnable names it and nothing in the app creates one. A seek bar with a thumb (c)
 * and a floating value indicator (z).
 */
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.view.View;

public class DiscreteSeekBar extends View {
    public static int G;
    public tc.d_2 c;
    public app.callbacks.r0_2 z;

    public DiscreteSeekBar(Context context) {
        super(context);
    }
}
