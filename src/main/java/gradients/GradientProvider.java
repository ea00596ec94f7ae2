package gradients;

import android.graphics.LinearGradient;

/**
 * A background gradient, made to the size of the surface that it fills.
 */
public interface GradientProvider {
    LinearGradient createGradient(int width, int height);
}
