package colorpicker;

import app.watermark.model.ColorSelection;
import shader.LinearShader;
import shader.ShaderType;

/**
 * What the colour picker tells the screen that opened it: a picked colour, the sheet's Apply (the
 * screen then applies its picked colour), a reset to the default colour, a picked gradient, or a preset
 * colour chosen from the watermark palette. Each screen takes the calls it needs.
 */
public interface ColorChangeListener {
    default void onColorSelected(int color) {
    }

    default void onApplyColor() {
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

    default void onColorSelection(ColorSelection selection) {
    }
}
