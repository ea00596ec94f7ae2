package colorpicker;

import gradient.GradientStyle;

/**
 * The auto-signature screen as its colour sheet sees it: a solid colour (with no gradient) or a
 * gradient was chosen.
 */
public interface ColorPickerListener {
    void applySolidColor();

    void onGradientSelected(GradientStyle gradientStyle);
}
