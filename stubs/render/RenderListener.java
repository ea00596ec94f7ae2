/*
 * Stand-in for a library internal that only a branch of app.failure.ActionDispatcher names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package render;

import android.graphics.RectF;

import pageinfo.RenderInfo;

/** Told of each rendered piece of text and when rendering starts over. */
public interface RenderListener {
    void onRenderComplete(RectF rect, int index, String text, RenderInfo info);

    void onReset();
}
