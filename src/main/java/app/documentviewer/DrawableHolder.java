/*
 * Wraps a single gradient drawable so it can be passed around as a final reference.
 */
package app.documentviewer;

import android.graphics.drawable.GradientDrawable;

public final class DrawableHolder {
    public final GradientDrawable drawable;

    public DrawableHolder(GradientDrawable drawable) {
        this.drawable = drawable;
    }
}
