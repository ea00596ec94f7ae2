/*
 * Stand-in for an ML Kit internal (ML Kit is not served) that only a branch of app.failure.ActionDispatcher
 * names; nothing in the app creates it.
 */
package recognition;

import android.graphics.Matrix;

/** A recognised text with its corners, transformed by the image's matrix. */
public class MatrixResult {
    public final String text;
    public final Object bounds;
    public final Object corners;
    public final String language;
    public final Matrix matrix;

    public MatrixResult(String text, Object bounds, Object corners, String language, Matrix matrix) {
        this.text = text;
        this.bounds = bounds;
        this.corners = corners;
        this.language = language;
        this.matrix = matrix;
    }
}
