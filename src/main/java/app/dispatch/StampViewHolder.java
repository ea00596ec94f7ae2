/*
 * Holds one stamp image view; StampAdapter sets imageView after construction, so it starts null.
 */
package app.dispatch;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class StampViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public StampViewHolder(View view) {
        super(view);
    }
}
