/*
 * Turns font size slider moves into a label such as 12pt, an int size saved in TabBar's
 * preferences, and a viewer refresh.
 */
package app.pdf.toolbar;

import com.dranoren.digitalsignaturemaker.R;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import java.util.Locale;

public final class FontSizeListener implements Slider.OnChangeListener {
    public final TabBar settings;
    public final TextView sizeLabel;

    public FontSizeListener(TabBar settings, TextView sizeLabel) {
        this.settings = settings;
        this.sizeLabel = sizeLabel;
    }

    public final void applyFontSize(Slider slider, float fontSize) {
        sizeLabel.setText(String.format(Locale.getDefault(), "%.0fpt", fontSize));
        // The cast truncates while the label rounds, so 12.6 shows 13pt but saves 12; the key is
        // the rect_panel id followed by _size.
        settings.prefs.edit().putInt(String.valueOf(R.id.rect_panel) + "_size", (int) fontSize).apply();
        settings.refreshViewer();
    }

    @Override
    public final void onValueChange(Slider s, float v, boolean n) {
        applyFontSize((Slider) s, v);
    }
}
