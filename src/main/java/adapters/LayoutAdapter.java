package adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.size.Size;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * The document scanner's list of camera picture sizes: one row per (size, megapixels) pair of
 * {@link #items}, shown as "12M (4000x3000)". The camera-open handler fills the items.
 */
public final class LayoutAdapter extends RecyclerView.Adapter<LayoutAdapter.SizeHolder> {
    public final Context context;
    public List items = new ArrayList();

    public LayoutAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public SizeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView label = new TextView(context);
        label.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setPadding(24, 16, 24, 16);
        return new SizeHolder(label);
    }

    @Override
    public void onBindViewHolder(SizeHolder holder, int position) {
        Pair entry = (Pair) items.get(position);
        Size size = (Size) entry.getFirst();
        holder.label.setText(entry.getSecond() + "M (" + size.getWidth() + "x" + size.getHeight() + ")");
    }

    public static final class SizeHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public SizeHolder(TextView label) {
            super(label);
            this.label = label;
        }
    }
}
