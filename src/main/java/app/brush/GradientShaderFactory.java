/*
 * Gives a ShapeDrawable one fixed shader: resize ignores the width and height it is given and
 * always returns the gradient passed in, so the gradient's coordinates never follow the drawable's
 * bounds.
 */
package app.brush;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

import kotlin.jvm.internal.Intrinsics;

public final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
    public final Shader shader;

    public GradientShaderFactory(LinearGradient gradient) {
        this.shader = gradient;
    }

    @Override
    public final Shader resize(int width, int height) {
        Shader shader = this.shader;
        Intrinsics.checkNotNullExpressionValue(shader, "$shader");
        return shader;
    }
}
