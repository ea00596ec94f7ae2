/*
 * Holds a menu item row and maps its adapter position back to a section and an item.
 */
package app.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView icon;
    public TextView label;
    /**
     * MenuAdapter sets this after construction, and it must be set before onClick runs.
     */
    public List<Section> sections;

    public ItemHolder(View itemView) {
        super(itemView);
    }

    public final void onClick(View v) {
        int pos = getAdapterPosition();
        int prevCount = 0;
        for(int i = 0; i < this.sections.size(); ++i) {
            Section sec = this.sections.get(i);
            // Each section takes one header slot and then its items: with sections of 3 and 2
            // items, position 5 is section 1 at offset 5-4-1=0.
            if(pos > prevCount && pos <= prevCount + sec.items.size()) {
                MenuItem2 menuItem = this.sections.get(i)
                        .items.get(pos - prevCount - 1);
            }
            prevCount += sec.items.size() + 1;
        }
    }
}
