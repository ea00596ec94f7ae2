/*
 * RecyclerView adapter that serves two different lists, chosen by mode, and every overridden
 * method switches on that mode. Mode 0, built from a SignatureDialogFragment, shows string image
 * paths as Glide thumbnails and turns the last position into an add slot. Mode 1, built from a
 * BreadcrumbsView, doubles the positions: even and odd positions get different view types and
 * holders, and each binds an entry from the list. The host is cast to the fragment only in mode 0
 * code, so the constructor used decides which casts are valid.
 */
package signature.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.WatermarkType2;
import app.listeners2.ClickHandler;

import breadcrumbs.ConversionRequest;
import breadcrumbs.ElementView;
import breadcrumbs.WatermarkType;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

import moe.feng.common.view.breadcrumbs.BreadcrumbsView;

import app.shapes.ShapeHelper;

public final class PathAdapter extends RecyclerView.Adapter {
    /**
     * Mode 0 casts this to an ArrayList of path strings; mode 1 reads it as a plain List.
     */
    public List items;
    /**
     * SignatureDialogFragment in mode 0 and BreadcrumbsView in mode 1; mode 0 code casts it
     * without checking.
     */
    public final Object host;
    public int mode;
    public Object listener;
    /**
     * In mode 0 this is the add slot's view type (1); the breadcrumb constructor stores a
     * dimension pixel offset here instead.
     */
    public final int addViewType;
    /**
     * View type of ordinary path entries in mode 0 (2).
     */
    public int itemViewType;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                // Mode 0 counts every list entry, and the last one is shown as the add slot.
                return ((ArrayList) this.items).size();
            default:
                List list = this.items;
                // A null or empty list gives 0, which also avoids the count 2 * 0 - 1 = -1.
                if (list != null && !list.isEmpty()) {
                    // Items are separated by one divider between each pair
                    return (this.items.size() * 2) - 1;
                }
                return 0;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        switch (this.mode) {
            case 0:
                // Only the final position gets the add type: with 3 entries, positions 0 and 1 are
                // icons and position 2 is the add slot.
                return position == ((ArrayList) this.items).size() - 1 ? this.addViewType : this.itemViewType;
            default:
                // Odd and even positions get different layout ids, and onCreateViewHolder inflates
                // these ids directly as layouts.
                return position % 2 == 1 ? 2131558566 : 2131558567;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                // The add slot gets a new ClickHandler with this adapter and the fragment on every
                // bind; its list entry is never drawn as an image.
                if (getItemViewType(position) == this.addViewType) {
                    ContainerViewHolder containerHolder = (ContainerViewHolder) holder;
                    SignatureDialogFragment fragment = (SignatureDialogFragment) this.host;
                    ClickHandler clickHandler = new ClickHandler(13, this, fragment);
                    containerHolder.container.setOnClickListener(clickHandler);
                    return;
                }
                IconViewHolder iconHolder = (IconViewHolder) holder;
                Object obj = ((ArrayList) this.items).get(position);
                String path = (String) obj;
                Context context = ((SignatureDialogFragment) this.host).getContext();
                ImageView icon = iconHolder.icon;
                // Glide loading is skipped when the fragment has no context, such as when it is
                // detached, but the tag and click listener are still set.
                if (context != null) {
                    Context applicationContext = context.getApplicationContext();
                    if (applicationContext != null) {
                        // A request at 0.2 of the target size is shown as a thumbnail while the
                        // full image loads.
                        RequestBuilder<Drawable> sizeMultiplier = Glide.with(applicationContext).as(Drawable.class).sizeMultiplier(0.2F);
                        Glide.with(applicationContext).load(path).thumbnail(sizeMultiplier).into(icon);
                    }
                }
                // The path is kept as the view tag and is also passed to the click listener,
                // together with this adapter and the fragment.
                icon.setTag(path);
                icon.setOnClickListener(new WatermarkType2(3, path, this, (SignatureDialogFragment) this.host));
                return;
            default:
                ConversionRequest holder2 = (ConversionRequest) holder;
                // Even positions bind items.get(position / 2), so position 4 binds entry 2; odd
                // positions get their index from ShapeHelper.divideWithOffset.
                holder2.bind(this.items.get(getItemViewType(position) == 2131558566 ? ShapeHelper.divideWithOffset(position, 1, 2, 1) : position / 2));
                return;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0:
                if (viewType == this.addViewType) {
                    // Both layouts are inflated with the fragment's context against the parent but
                    // not attached, so RecyclerView can add them itself.
                    View viewInflate = LayoutInflater.from(((SignatureDialogFragment) this.host).getContext()).inflate(2131558731, parent, false);
                    return new ContainerViewHolder(viewInflate);
                }
                View viewInflate2 = LayoutInflater.from(((SignatureDialogFragment) this.host).getContext()).inflate(2131558752, parent, false);
                return new IconViewHolder(viewInflate2);
            default:
                ConversionRequest holder;
                LayoutInflater layoutInflaterFrom = LayoutInflater.from(parent.getContext());
                // The view type is itself the layout id, so it is inflated directly; any other
                // type is rejected with IllegalArgumentException.
                if (viewType == 2131558566) {
                    View layout = layoutInflaterFrom.inflate(viewType, parent, false);
                    holder = new ElementView(this, layout);
                } else if (viewType == 2131558567) {
                    View layout2 = layoutInflaterFrom.inflate(viewType, parent, false);
                    holder = new WatermarkType(this, layout2);
                } else {
                    throw new IllegalArgumentException(ShapeHelper.concatInt("Unknown view type:", viewType));
                }
                return holder;
        }
    }

    /**
     * Signature mode: the add slot has type 1, path icons have type 2, and the callback is kept in
     * listener.
     */
    public PathAdapter(SignatureDialogFragment signatureDialogFragment, ArrayList arrayList, BitmapCallback bitmapCallback) {
        this.mode = 0;
        this.itemViewType = 2;
        this.host = signatureDialogFragment;
        this.items = arrayList;
        this.listener = bitmapCallback;
        this.addViewType = 1;
    }

    /**
     * Starts breadcrumb mode with an empty list.
     */
    public PathAdapter(BreadcrumbsView breadcrumbsView) {
        this(breadcrumbsView, new ArrayList());
        this.mode = 1;
    }

    /**
     * Breadcrumb mode: the list passed in becomes items, and addViewType is read as a pixel offset
     * from the view's resources.
     */
    public PathAdapter(BreadcrumbsView breadcrumbsView, ArrayList list) {
        this.mode = 1;
        this.items = new ArrayList();
        this.itemViewType = -1;
        this.host = breadcrumbsView;
        this.items = list;
        this.addViewType = breadcrumbsView.getResources().getDimensionPixelOffset(2131166747);
    }
}
