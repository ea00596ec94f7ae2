/*
 * Stands for Material's CornerTreatment under the name app.binding.ShapeAppearanceBuilder gives it:
 * the type of a shape's corner treatments (shape.RoundCorner, shape.CutCorner).
 */
package bytes;

public interface ByteArrays {
}
