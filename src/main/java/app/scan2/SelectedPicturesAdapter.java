/*
 * Backs a RecyclerView of picked pictures. Each PathHolder with a path becomes a numbered
 * thumbnail row loaded through Glide, and one with a null path becomes an add-image row with its
 * own click action. The adapter owns a private copy of the items, which the drag callback reorders
 * or shrinks in place before notifying. Rows are recycled between both kinds, so
 * onCreateViewHolder records the first thumbnail's layout params and onBindViewHolder restores
 * them on picture rows after the add row has shrunk them to wrap content.
 */
package app.scan2;

import com.dranoren.digitalsignaturemaker.R;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.dranoren.digitalsignaturemaker.documentscanner.SelectedPicturesActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public final class SelectedPicturesAdapter extends RecyclerView.Adapter implements ReorderableAdapter {
    public final Activity context;
    /**
     * Own copy of the constructor list, so reordering here leaves the caller's list unchanged.
     */
    public final ArrayList<PathHolder> items = new ArrayList<>();
    public final boolean isSelecting;
    /**
     * When non-empty, bind reads the path at the same index from here instead of from items, so it
     * must then be at least as long as items.
     */
    public final ArrayList<String> pathOverrides;
    /**
     * Original thumbnail layout params, copied once from the first inflated row and null until
     * then.
     */
    private FrameLayout.LayoutParams thumbnailParams;

    public SelectedPicturesAdapter(SelectedPicturesActivity selectedPicturesActivity, ArrayList<PathHolder> arrayList) {
        this.context = selectedPicturesActivity;
        this.items.addAll(arrayList);
        this.isSelecting = false;
        this.pathOverrides = new ArrayList<>();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        // Ids come from PathHolder.hashCode, so two items that hash alike share an id.
        return this.items.get(i).hashCode();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TextView textView;
        StringBuilder sb;
        ScannedImageViewHolder scannedImageViewHolder = (ScannedImageViewHolder) viewHolder;
        // A null path marks the add-image row; any other value is a picture.
        if (this.items.get(i).path != null) {
            scannedImageViewHolder.thumbnail.setVisibility(8);
            if (this.thumbnailParams != null) {
                scannedImageViewHolder.thumbnail.setLayoutParams(new FrameLayout.LayoutParams(this.thumbnailParams));
            }
            RequestManager requestManager = Glide.with(this.context.getApplicationContext());
            String path = this.pathOverrides.size() > 0 ? this.pathOverrides.get(i) : this.items.get(i).path;
            RequestBuilder request = requestManager.load(path).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE));
            request.into(scannedImageViewHolder.thumbnail);
            scannedImageViewHolder.thumbnail.setVisibility(0);
            scannedImageViewHolder.number.setVisibility(0);
            // Labels are one-based and zero-padded to two digits: position 0 shows "01", position
            // 9 shows "10", position 11 shows "12".
            int i2 = i + 1;
            if (i2 >= 10) {
                textView = scannedImageViewHolder.number;
                sb = new StringBuilder();
            } else {
                textView = scannedImageViewHolder.number;
                sb = new StringBuilder();
                sb.append("0");
            }
            sb.append(i2);
            textView.setText(sb.toString());
            scannedImageViewHolder.overlay.setVisibility(8);
            scannedImageViewHolder.itemView.setOnClickListener(new PictureClickListener());
            return;
        }
        scannedImageViewHolder.number.setVisibility(8);
        scannedImageViewHolder.thumbnail.setVisibility(8);
        // Wrap-content size for the add row; a recycled picture row gets its recorded params back
        // in the branch above.
        scannedImageViewHolder.thumbnail.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        scannedImageViewHolder.itemView.setOnClickListener(new AddImageClickListener(this));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_selected_picture, viewGroup, false);
        ScannedImageViewHolder scannedImageViewHolder = new ScannedImageViewHolder(inflate);
        scannedImageViewHolder.thumbnail = (ImageView) inflate.findViewById(R.id.selected_picture_thumbnail);
        if (this.thumbnailParams == null) {
            this.thumbnailParams = new FrameLayout.LayoutParams((FrameLayout.LayoutParams) scannedImageViewHolder.thumbnail.getLayoutParams());
        }
        scannedImageViewHolder.overlay = (RelativeLayout) inflate.findViewById(R.id.selected_picture_overlay);
        scannedImageViewHolder.overlay.setVisibility(8);
        scannedImageViewHolder.number = (TextView) inflate.findViewById(R.id.selected_picture_number);
        return scannedImageViewHolder;
    }
}
