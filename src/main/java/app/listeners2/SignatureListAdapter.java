/*
 * RecyclerView adapter with two modes chosen by the constructor. Type 0 lists saved signature
 * image paths for ViewAllSignaturesActivity, and type 1 shows a palette of int colors for a color
 * picker. Every adapter method switches on type and casts object and data to match. In signature
 * mode the last position is an add row and earlier positions are Glide-loaded thumbnails. In color
 * mode a swatch shows a check mark when its position equals selectedIndex.
 */
package app.listeners2;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.graphics.ColorUtils;
import app.palette.ColorClickListener;
import app.palette.ColorLongClickListener;
import inject.ColorPickerListener;
import app.palette.ColorViewHolder;
import com.dranoren.digitalsignaturemaker.Activities.ViewAllSignaturesActivity;
import com.dranoren.digitalsignaturemaker.ColorPicker.ColorPanelView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dranoren.digitalsignaturemaker.R;

import java.util.ArrayList;

public final class SignatureListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 0 means signature mode and 1 color mode. Any value other than 0 takes the color branches.
     */
    public final int type;
    public final Object object;
    public final Object data;
    /**
     * In color mode this is the selected swatch position. In signature mode it is reused as the
     * view type of image rows, set to 2.
     */
    public int selectedIndex;
    /**
     * In signature mode this is the add row's view type, 1. In color mode it chooses the layout: 0
     * picks the list layout and anything else the grid layout.
     */
    public final int addViewType;

    public SignatureListAdapter(ViewAllSignaturesActivity activity, ArrayList signatureList) {
        this.type = 0;
        this.object = activity;
        this.data = signatureList;
        this.addViewType = 1;
        // Image rows use view type 2 and the add row uses 1; the difference is what lets
        // getItemViewType tell the two apart.
        this.selectedIndex = 2;
    }

    public SignatureListAdapter(colorpicker.ConversionRequest colorPick, int[] colorId, int lastSelectedItemPosition, int itemType) {
        super();
        this.type = 1;
        this.object = colorPick;
        this.data = colorId;
        this.selectedIndex = lastSelectedItemPosition;
        this.addViewType = itemType;
    }


    @Override
    public final int getItemCount() {

        Object object = this.data;
        switch (type) {

            case 0:
                // Counts every list entry. The last entry is shown as the add row, so its own
                // value is never loaded as an image.
                return ((ArrayList) object).size();

            default:
                return ((int[]) object).length;

        }
    }

    @Override
    public final long getItemId(int position) {
        switch (type) {
            case 0:
                // Signature rows report no stable id (-1), while color swatches use their position
                // as the id.
                return -1L;
            default:
                return position;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        switch (type) {

            case 0: {
                Object object = this.data;
                // Example: with 4 entries, position 3 is the add row (type 1) and positions 0 to 2
                // are image rows (type 2).
                if (position == ((ArrayList) object).size() - 1) {
                    return this.addViewType;
                }
                return selectedIndex;
            }

            default:
                // Color mode has a single view type.
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (type) {

            case 0:
                if (getItemViewType(position) == this.addViewType) {
                    RelativeLayoutViewHolder relativeLayoutViewHolder = (RelativeLayoutViewHolder) holder;
                    Object activityRef = this.object;
                    ViewAllSignaturesClickListener onDeleteClickListener = new ViewAllSignaturesClickListener((ViewAllSignaturesActivity) activityRef, 1);
                    relativeLayoutViewHolder.container.setOnClickListener(onDeleteClickListener);

                } else {
                    ImageViewHolder imageHolder = (ImageViewHolder) holder;
                    Object signatures = this.data;
                    Object obj = ((ArrayList) signatures).get(position);
                    String filePath = (String) obj;
                    Object activityRefs = this.object;
                    // This separate request, scaled to 0.7, is passed as the thumbnail of the main
                    // load below.
                    RequestBuilder<Drawable> requestBuilder = Glide.with((ViewAllSignaturesActivity) activityRefs).as(Drawable.class).sizeMultiplier(0.7f);
                    Object obj2 = this.object;
                    RequestBuilder<Drawable> diskCacheStrategy = Glide.with((ViewAllSignaturesActivity) obj2)
                            .load(filePath).thumbnail(requestBuilder);
                    ImageView imageView = imageHolder.image;
                    diskCacheStrategy.into(imageView);
                    // The file path is kept as the view's tag and handed to ClickHandler, so a tap
                    // identifies the signature by its path.
                    imageView.setTag(filePath);
                    Object obj3 = this.object;
                    imageView.setOnClickListener(new ClickHandler(0, filePath, (ViewAllSignaturesActivity) obj3));

                }
                break;


            default:
                ColorViewHolder colorHolder = (ColorViewHolder) holder;
                SignatureListAdapter parentAdapter = colorHolder.adapter;
                // The color is read through the holder's adapter reference, which
                // onCreateViewHolder sets to this adapter.
                int color = ((int[]) parentAdapter.data)[position];
                int alpha = Color.alpha(color);
                ColorPanelView colorPanelView = colorHolder.colorPanelView;
                colorPanelView.setColor(color);
                int selectedPosition = parentAdapter.selectedIndex;
                ImageView imageView = colorHolder.checkView;
                // Only the selected position gets the check drawable. Resource 0 clears any image
                // left over from a recycled holder.
                imageView.setImageResource(selectedPosition == position ? 2131231155 : 0);
                // The check tint depends on the swatch's alpha, with three ranges: fully opaque,
                // 165 or less, and 166 to 254.
                if (alpha == 255) {
                    if (position == parentAdapter.selectedIndex) {
                        int selectedColor = ((int[]) parentAdapter.data)[position];
                        // Dark check mark only on light colors
                        if (ColorUtils.calculateLuminance(selectedColor) < 0.65d) {
                            imageView.setColorFilter(null);
                        } else {
                            imageView.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
                        }
                    } else {
                        imageView.setColorFilter(null);
                    }
                } else if (alpha <= 165) {
                    // ORing with 0xFF000000 forces the alpha to 255, so a mostly transparent
                    // swatch gets an opaque border in its own hue; for example, 0x40FF0000 gives a
                    // border of 0xFFFF0000.
                    colorPanelView.setBorderColor(color | -16777216);
                    imageView.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
                } else {
                    colorPanelView.setBorderColor(colorHolder.borderColor);
                    // -1 is opaque white, used for the check on swatches with alpha from 166 to
                    // 254.
                    imageView.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
                }
                // The click and long-click listeners are rebuilt on every bind, so they carry the
                // current position.
                colorPanelView.setOnClickListener(new ColorClickListener(colorHolder, position));
                colorPanelView.setOnLongClickListener(new ColorLongClickListener(colorHolder, 0));
        }

    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Object object = this.object;
        switch (type) {
            case 0: {

                if (viewType == this.addViewType) {
                    LayoutInflater from = LayoutInflater.from((ViewAllSignaturesActivity) object);
                    int i = R.layout.add_img_layout;
                    View inflate = from.inflate(i, parent, false);
                    return new RelativeLayoutViewHolder(inflate);
                }
                LayoutInflater from2 = LayoutInflater.from((ViewAllSignaturesActivity) object);
                int i2 = R.layout.list_signatures;
                View inflate2 = from2.inflate(i2, parent, false);
                return new ImageViewHolder(inflate2);
            }
            default:
                // The holder receives this adapter, so its bind step can read data and
                // selectedIndex.
                int i3 = this.addViewType == 0 ? R.layout.recycler_list : R.layout.recycler_grid;
                View view = View.inflate(parent.getContext(), i3, null);
                return new ColorViewHolder(this, view);
        }
    }
}
