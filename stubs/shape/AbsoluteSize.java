/*
 * Material's AbsoluteCornerSize (a final class) under the name app.binding.ShapeAppearanceBuilder
 * gives it: the same corner size whatever the bounds.
 */
package shape;

import android.graphics.RectF;

public final class AbsoluteSize implements CornerMeasure {
    public final float size;

    public AbsoluteSize(float size) {
        this.size = size;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return size;
    }
}
