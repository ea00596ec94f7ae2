/*
 * Material's CornerSize under the name app.binding.ShapeAppearanceBuilder gives it.
 */
package shape;

import com.google.android.material.shape.CornerSize;

public interface CornerMeasure extends CornerSize {
}
