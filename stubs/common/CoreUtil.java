/*
 * Material's MaterialShapeUtils (package-private there) under the name app.binding.ShapeAppearanceBuilder
 * gives it: the default edge treatment is a plain straight edge.
 */
package common;

import com.google.android.material.shape.EdgeTreatment;

public final class CoreUtil {
    private CoreUtil() {
    }

    public static EdgeTreatment createEdgeTreatment() {
        return new EdgeTreatment();
    }
}
