package app.crop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A ViewHolder for a detail row holding a title, its containers and two images.
 */
public final class DetailRowViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon;

    public TextView title;

    public RelativeLayout container;

    public LinearLayout details;

    public ImageView image;

    /**
     * Views are not looked up here; the fields stay null until whoever binds the row assigns them.
     */
    public DetailRowViewHolder(View view) {
        super(view);
    }
}
