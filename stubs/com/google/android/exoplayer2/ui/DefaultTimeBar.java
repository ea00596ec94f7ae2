/*
 * Stand-in for ExoPlayer's time bar (not served); only a branch of tasks.DispatchRunnable names it
 * and nothing in the app creates one. A view whose scrubbing can be stopped.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;

public class DefaultTimeBar extends View {
    public boolean scrubbing;

    public DefaultTimeBar(Context context) {
        super(context);
    }

    /** Stops scrubbing. */
    public void d() {
        scrubbing = false;
        invalidate();
    }
}
