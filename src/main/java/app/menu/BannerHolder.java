/*
 * Holds a menu banner row; MenuAdapter sets banner after construction, so it starts null.
 */
package app.menu;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class BannerHolder extends RecyclerView.ViewHolder {
    public LinearLayout banner;

    public BannerHolder(View itemView) {
        super(itemView);
    }
}
