/*
 * Material's MaterialShapeUtils (package-private there) under the name app.binding.ShapeAppearanceBuilder
 * gives it: the default edge treatment is a plain straight edge.
 */
package common;

import shape.EdgeStyle;

public final class CoreUtil {
    private CoreUtil() {
    }

    public static EdgeStyle createEdgeTreatment() {
        return new EdgeStyle();
    }
}
