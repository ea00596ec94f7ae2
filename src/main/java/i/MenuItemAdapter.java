package i;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ui.PdfMenuDialog;

/**
 * The rows of the viewer's document menu sheet: each visible menu item with its icon and title;
 * a disabled item shows dimmed.
 */
public final class MenuItemAdapter extends ArrayAdapter<MenuItem> {
    public final PdfMenuDialog dialog;

    public MenuItemAdapter(PdfMenuDialog dialog, Context context, Object host) {
        super(context, android.R.layout.simple_list_item_1);
        this.dialog = dialog;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        MenuItem item = getItem(position);
        row.setText(item.getTitle());
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
        row.setCompoundDrawablePadding(24);
        row.setEnabled(item.isEnabled());
        return row;
    }
}
