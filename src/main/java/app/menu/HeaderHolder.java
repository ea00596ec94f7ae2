/*
 * Holds a section header row; the title view is looked up once at construction, and MenuAdapter
 * fills it with the section title.
 */
package app.menu;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.R;

public final class HeaderHolder extends RecyclerView.ViewHolder {
    public final TextView title;

    public HeaderHolder(View itemView) {
        super(itemView);
        this.title = itemView.findViewById(R.id.text);
        ConstraintLayout container = (ConstraintLayout)itemView.findViewById(R.id.header_container);
    }
}
