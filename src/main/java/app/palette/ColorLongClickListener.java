package app.palette;

import android.view.View;

/**
 * A palette swatch long-pressed: its panel shows the colour's value.
 */
public final class ColorLongClickListener implements View.OnLongClickListener {
    public final ColorViewHolder holder;
    public final int kind;

    public ColorLongClickListener(ColorViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        holder.colorPanelView.handleLongClick();
        return true;
    }
}
