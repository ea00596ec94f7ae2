/*
 * Material's ShapeAppearanceModel as app.binding.ShapeAppearanceBuilder.build() fills it: four corner
 * treatments, four corner sizes and four edge treatments.
 */
package shape;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;

public final class ShapeModel {
    public final int kind;
    public CornerTreatment topLeftCorner, topRightCorner, bottomRightCorner, bottomLeftCorner;
    public CornerSize topLeftCornerSize, topRightCornerSize, bottomRightCornerSize, bottomLeftCornerSize;
    public EdgeTreatment topEdge, rightEdge, bottomEdge, leftEdge;

    public ShapeModel(int kind) {
        this.kind = kind;
    }
}
