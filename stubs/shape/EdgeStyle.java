/*
 * Material's EdgeTreatment (a straight edge) under the name app.binding.ShapeAppearanceBuilder gives it.
 */
package shape;

import com.google.android.material.shape.EdgeTreatment;

public class EdgeStyle extends EdgeTreatment {
}
