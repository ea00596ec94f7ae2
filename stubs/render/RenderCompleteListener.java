/*
 * Stand-in for a library internal that only a branch of app.network.MultiDispatcher names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package render;

import android.graphics.RectF;

/** Told when an ink stroke is finished, or that there is nothing to place. */
public interface RenderCompleteListener {
    void commitStroke(RectF bounds);

    void showMessage();
}
