/*
 * Forwards a picked color to a ColorView that is stored as a plain Object, and hands that same
 * object back when used as a provider.
 */
package inject;

import colorpicker.ConversionRequest;
import picker.ProfileListener;

import com.dranoren.digitalsignaturemaker.ColorPicker.ColorView;

public final class ColorPickerListener implements ColorProvider, ConversionRequest {

    public final Object view;

    public ColorPickerListener(Object component) {
        this.view = component;
    }

    @Override // colorpicker.ConversionRequest
    public void onColorSelected(int i) {
        // Throws ClassCastException if the component given to the constructor is not a ColorView.
        ColorView colorView = (ColorView) this.view;
        // Shades are rebuilt only while the panel is shown and the color really changed, so
        // picking the current color again skips the refill.
        if (colorView.showPanel && colorView.color != i) {
            colorView.fillShades(i);
        }
        ProfileListener profileListener = colorView.colorViewListener;
        // The selected and current color are stored only when a listener is attached; without one,
        // only the shade refresh can happen.
        if (profileListener != null) {
            colorView.selectedColor = i;
            colorView.color = i;
            profileListener.onColorSelected(i);
        }
    }

    @Override // di.InstanceProvider
    public Object get() {
        return this.view;
    }
}
