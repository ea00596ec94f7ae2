/*
 * Material's ShapeAppearanceModel as app.binding.ShapeAppearanceBuilder.build() fills it: four corner
 * treatments, four corner sizes and four edge treatments.
 */
package shape;

import bytes.ByteArrays;

public final class ShapeModel {
    public final int kind;
    public ByteArrays topLeftCorner, topRightCorner, bottomRightCorner, bottomLeftCorner;
    public CornerMeasure topLeftCornerSize, topRightCornerSize, bottomRightCornerSize, bottomLeftCornerSize;
    public EdgeStyle topEdge, rightEdge, bottomEdge, leftEdge;

    public ShapeModel(int kind) {
        this.kind = kind;
    }
}
