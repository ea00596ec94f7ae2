/*
 * Supplies a RecyclerView with one image for each stamp drawable resource id in the given list.
 * compactLayout picks the smaller item layout and, through StampIconClickListener, decides whether
 * a picked image reaches the callback as a stamp or as an icon. Each bound image is tagged with
 * its position so that the click listener can look up its resource id.
 */
package app.dispatch;

import com.dranoren.digitalsignaturemaker.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.OptionsDialog;
import signature.view.BitmapCallback;

import java.util.ArrayList;
import java.util.List;

public final class StampAdapter extends RecyclerView.Adapter {
    public final boolean compactLayout;
    public final Context context;
    public final OptionsDialog pickerDialog;
    /**
     * Elements must be Integer drawable resource ids; both binding and clicks unbox them.
     */
    public final List stampIcons;
    public final BitmapCallback stampListener;

    public StampAdapter(boolean z, Context context, ArrayList arrayList, OptionsDialog optionsDialog) {
        this.compactLayout = z;
        this.context = context;
        this.stampIcons = arrayList;
        this.pickerDialog = optionsDialog;
        // The context must implement BitmapCallback, or this cast throws ClassCastException when
        // the adapter is built.
        this.stampListener = (BitmapCallback) context;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.stampIcons.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StampViewHolder stampViewHolder = (StampViewHolder) viewHolder;
        // The tag is updated on every bind, so a recycled view reports its current position when
        // clicked.
        stampViewHolder.imageView.setTag(Integer.valueOf(i));
        int intValue = ((Integer) this.stampIcons.get(i)).intValue();
        ImageView imageView = stampViewHolder.imageView;
        imageView.setImageResource(intValue);
        // A new listener is attached on each bind and replaces the one from the view's previous
        // position.
        imageView.setOnClickListener(new StampIconClickListener(this, stampViewHolder));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        if (this.compactLayout) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_stamp_small, viewGroup, false);
        } else {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_stamp, viewGroup, false);
        }
        StampViewHolder stampViewHolder = new StampViewHolder(view);
        stampViewHolder.imageView = (ImageView) view.findViewById(R.id.stamp_image);
        return stampViewHolder;
    }
}
