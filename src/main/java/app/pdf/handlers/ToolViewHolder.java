/*
 * Plain view holder for a tool row; its icon, badge, container, title and footer fields start null
 * until code outside this class assigns them.
 */
package app.pdf.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ToolViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon, badge;
    public RelativeLayout container;
    public TextView titleView;
    public LinearLayout footer;

    public ToolViewHolder(View itemView) {
        super(itemView);
    }
}
