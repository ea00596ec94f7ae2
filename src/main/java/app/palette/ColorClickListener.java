/*
 * Handles a tap on the swatch at a fixed position: it moves the adapter's selection there and
 * passes that position's colour, read from the adapter's int array, to the adapter's listener
 * object.
 */
package app.palette;

import android.view.View;

import app.listeners2.SignatureListAdapter;

import inject.ColorPickerListener;

/**
 * A palette swatch tapped: it becomes the checked one and its colour goes to the picker.
 */
public final class ColorClickListener implements View.OnClickListener {
    public final ColorViewHolder holder;
    public final int position;

    public ColorClickListener(ColorViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SignatureListAdapter adapter = holder.adapter;
        // Only a new selection refreshes the list and redraws the check marks; tapping the already
        // checked swatch still reports its colour. For example, with index 2 checked, a tap on 5
        // sets the index to 5 and sends data[5].
        if (adapter.selectedIndex != position) {
            adapter.selectedIndex = position;
            adapter.notifyDataSetChanged();
        }
        ((colorpicker.ConversionRequest) adapter.object).onColorSelected(((int[]) adapter.data)[position]);
    }
}
