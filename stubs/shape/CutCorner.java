/*
 * Material's CutCornerTreatment under the name app.binding.ShapeAppearanceBuilder gives it.
 */
package shape;

import bytes.ByteArrays;

import com.google.android.material.shape.CutCornerTreatment;

public class CutCorner extends CutCornerTreatment implements ByteArrays {
}
