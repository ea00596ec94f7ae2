/*
 * Holds one list row's TextView; the adapter sets textView after construction, so it starts null.
 */
package app.dispatch;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public TextViewHolder(View view) {
        super(view);
    }
}
