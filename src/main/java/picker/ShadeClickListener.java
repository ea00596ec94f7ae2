/*
 * Makes a tapped shade the only selection in the colour picker. It walks every swatch frame to set
 * or clear its check and tag, clears the palette's choice, then stores and reports the shade's
 * colour.
 */
package picker;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;

import app.listeners2.SignatureListAdapter;

import com.dranoren.digitalsignaturemaker.ColorPicker.ColorPanelView;
import com.dranoren.digitalsignaturemaker.ColorPicker.ColorView;
import com.dranoren.digitalsignaturemaker.R;

/**
 * A shade tapped: only that shade is checked, the palette loses its check, and the shade's colour
 * is picked.
 */
public final class ShadeClickListener implements View.OnClickListener {
    public final ColorView colorView;
    public final ColorPanelView panel;

    public ShadeClickListener(ColorView colorView, ColorPanelView panel) {
        this.colorView = colorView;
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        int shade = panel.getColor();
        for (int index = 0; index < colorView.swatchContainer.getChildCount(); index++) {
            FrameLayout frameLayout = (FrameLayout) colorView.swatchContainer.getChildAt(index);
            ColorPanelView other = (ColorPanelView) frameLayout.findViewById(R.id.cpv_color_panel_view);
            ImageView check = (ImageView) frameLayout.findViewById(R.id.cpv_color_image_view);
            // A reference comparison picks out the tapped panel, and every other swatch loses its
            // check icon, since resource 0 clears the image.
            boolean selected = other == panel;
            other.setTag(selected);
            check.setImageResource(selected ? R.drawable.ic_check_mark : 0);
            // Every check is tinted from the picked shade's luminance: below 0.65 it is white
            // (-1), otherwise black (-16777216), so a shade of luminance 0.2 gets white checks.
            check.setColorFilter(ColorUtils.calculateLuminance(shade) < 0.65d ? -1 : -16777216, PorterDuff.Mode.SRC_IN);
        }
        SignatureListAdapter adapter = colorView.colorAdapter;
        // An index of -1 marks no palette entry as chosen, and notifyDataSetChanged rebinds the
        // palette rows to match.
        adapter.selectedIndex = -1;
        adapter.notifyDataSetChanged();
        colorView.selectedColor = shade;
        colorView.color = shade;
        // The listener is optional, and the colour is stored on the view either way.
        if (colorView.colorViewListener != null) {
            colorView.colorViewListener.onColorSelected(shade);
        }
    }
}
