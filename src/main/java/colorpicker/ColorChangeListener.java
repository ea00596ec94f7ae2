package colorpicker;

import app.watermark.model.ColorSelection;

/**
 * A screen that the colour sheet reports to: the colour the user picked, the sheet's Apply (the
 * screen then applies its picked colour), and a preset colour chosen from the watermark palette.
 */
public interface ColorChangeListener {
    void onColorSelected(int color);

    void onApplyColor();

    default void onColorSelection(ColorSelection selection) {
    }
}
