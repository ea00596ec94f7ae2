/*
 * Runnable that applies a stored typeface and style to a TextView when run, letting
 * ApplyFontCallback defer the change for views already attached to a window.
 */
package app.ui.listeners;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Put on {@link TextView} message queue to change typeface.
 */
public final class TypefaceUpdater implements Runnable {
    public final TextView view;
    public final Typeface typeface;
    public final int style;

    public TypefaceUpdater(TextView view, Typeface typeface, int callbackStyle) {
        this.view = view;
        this.typeface = typeface;
        this.style = callbackStyle;
    }

    @Override
    public void run() {
        view.setTypeface(typeface, style);
    }
}
