/*
 * Gives a ShapeDrawable one fixed gradient shader; resize ignores the new width and height and
 * returns the same instance every time.
 */
package app.listeners2;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
    public final Shader shader;

    public GradientShaderFactory(LinearGradient linearGradient) {
        this.shader = linearGradient;
    }

    @Override
    public final Shader resize(int width, int height) {
        return this.shader;
    }
}
