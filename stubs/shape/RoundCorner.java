/*
 * Material's RoundedCornerTreatment under the name app.binding.ShapeAppearanceBuilder gives it.
 */
package shape;

import bytes.ByteArrays;

import com.google.android.material.shape.RoundedCornerTreatment;

public class RoundCorner extends RoundedCornerTreatment implements ByteArrays {
}
