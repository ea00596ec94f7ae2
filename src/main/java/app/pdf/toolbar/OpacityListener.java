/*
 * Applies an opacity slider value to the currently selected palette color. It updates the percent
 * label, rebuilds that color with the new alpha, paints the matching swatch, saves the result in
 * TabBar's preferences and refreshes the viewer.
 */
package app.pdf.toolbar;

import com.dranoren.digitalsignaturemaker.R;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

public final class OpacityListener implements Slider.OnChangeListener {
    public final TabBar settings;
    public final TextView opacityLabel;
    public final LinearLayout swatchRow;

    public OpacityListener(TabBar settings, TextView opacityLabel, LinearLayout swatchRow) {
        this.settings = settings;
        this.opacityLabel = opacityLabel;
        this.swatchRow = swatchRow;
    }

    public final void applyOpacity(Slider s, float val) {
        opacityLabel.setText(String.format("%d%%", (int) val));
        // Percent (0-100) to alpha (0-255)
        int alpha = (int) Math.round(val * 2.55);
        int opy = settings.colors[settings.selectedIndex];
        int c = Color.argb(alpha, Color.red(opy), Color.green(opy), Color.blue(opy));
        int idx = settings.selectedIndex;
        // The child at selectedIndex must be the swatch for the colors entry with the same
        // index.
        swatchRow.getChildAt(idx).setBackgroundColor(c);
        // Stored under the rect_panel id's decimal string, the same key whichever color is
        // selected.
        settings.prefs.edit().putInt(String.valueOf(R.id.rect_panel), c).apply();
        settings.refreshViewer();
    }

    @Override
    public final void onValueChange(Slider s, float v, boolean n) {
        applyOpacity((Slider) s, v);
    }
}
