/*
 * Stand-in for a library internal that only a branch of app.render.MixedHolder names (a library's
 * code that the decompiler folded into that hub); nothing in the app creates one. Told when a text selection is to be redrawn or applied to an area.
 */
package app.viewer;

import android.graphics.RectF;

public interface SelectionListener {
    void refresh();

    void applySelection(RectF rect);
}
