/*
 * Stand-in for a library internal that only a branch of app.failure.ActionDispatcher names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package render;

import android.graphics.RectF;

import pageinfo.RenderInfo;

/** Told of each rendered piece of text and when rendering starts over. */
public interface RenderListener {
    default void onRenderComplete(RectF rect, int index, String text, RenderInfo info) {
    }

    default void onReset() {
    }

    /** app.network.MultiDispatcher's name for the step. */
    default void onRectChanged(RectF rect, int index, String text, renderdata.RenderInfo info) {
    }
}
