package colorpicker;

import shader.LinearShader;
import shader.ShaderType;

/**
 * What the colour picker tells the screen that opened it: a picked colour, a reset to the default
 * colour, or a picked gradient. Each screen takes the calls it needs.
 */
public interface ColorChangeListener {
    default void onColorSelected(int color) {
    }

    default void onColorChanged(int color) {
        onColorSelected(color);
    }

    default void resetColor() {
    }

    default void onColorReset() {
        resetColor();
    }

    default void onReset() {
        resetColor();
    }

    default void onWatermarkTypeSelected(watermark.WatermarkType type) {
    }

    default void onShaderChanged(ShaderType shader) {
    }

    default void onLinearShaderChanged(LinearShader shader) {
    }
}
