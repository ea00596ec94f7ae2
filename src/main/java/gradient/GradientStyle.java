package gradient;

import android.graphics.LinearGradient;
import android.graphics.Shader;

/** A colour gradient that the auto-signature text or background can be painted with. */
public final class GradientStyle {
    public final int[] colors;

    public GradientStyle(int... colors) {
        this.colors = colors;
    }

    /** The gradient running left to right across a box of the given size. */
    public LinearGradient createGradient(int width, int height) {
        return new LinearGradient(0f, 0f, Math.max(width, 1), 0f, colors, null, Shader.TileMode.CLAMP);
    }
}
