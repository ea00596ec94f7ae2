/*
 * Holds one palette swatch's views, looked up once per inflated row, together with the adapter
 * whose selection and colour data the click listeners reach through this holder.
 */
package app.palette;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.SignatureListAdapter;

import com.dranoren.digitalsignaturemaker.ColorPicker.ColorPanelView;
import com.dranoren.digitalsignaturemaker.R;

/**
 * One swatch of the colour palette: the panel, its check mark and the panel's own border colour.
 */
public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public final SignatureListAdapter adapter;
    public final ColorPanelView colorPanelView;
    public final ImageView checkView;
    public final int borderColor;

    public ColorViewHolder(SignatureListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // The row layout must contain cpv_color_panel_view; otherwise reading its border colour
        // below throws.
        this.colorPanelView = (ColorPanelView) view.findViewById(R.id.cpv_color_panel_view);
        this.checkView = (ImageView) view.findViewById(R.id.cpv_color_image_view);
        // Records the border colour the panel had when the row was created.
        this.borderColor = colorPanelView.getBorderColor();
    }
}
