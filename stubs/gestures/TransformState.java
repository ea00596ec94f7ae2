/*
 * Stand-in for a library internal that only a branch of app.datastore.CallbackHandler names (library code
 * that the decompiler folded into that hub; not served or private there); nothing in the app creates it.
 */
package gestures;

import android.graphics.Matrix;
import android.graphics.PointF;

/** A view's zoom transform and the point it scales about. */
public class TransformState {
    public final Matrix matrix = new Matrix();
    public final PointF pivot = new PointF();
}
