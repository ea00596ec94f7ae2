/*
 * RecyclerView adapter serving two unrelated screens, chosen by the constructor. Kind 0 shows
 * swash characters for a SignatureGridFragment, and kind 1 shows picked images for a
 * GalleryActivity. Every callback switches on kind and casts host to the matching type, so the two
 * must agree. For kind 0, the highlighted card comes from the saved
 * signature_style_selected_index, which FontPickListener writes before calling
 * notifyDataSetChanged.
 */
package app.mellafen.sheets;

import databinding.LayoutBindingInflater;
import app.storage.AppDatabaseProvider;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AbstractCardTextBinding;
import app.imagetopdf.model.ImageItem;
import app.imagetopdf.ui.GalleryItemViewHolder;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.GalleryActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class PreviewAdapter extends RecyclerView.Adapter {

    /**
     * 0 for the swash grid and 1 for the gallery; fixed by whichever constructor was used.
     */
    public final int kind;
    public final Object host;

    /**
     * Swash-grid adapter; its items come from the fragment's extendedBase62Chars.
     */
    public PreviewAdapter(SignatureGridFragment componentSignatureGridFragment) {
        this.kind = 0;
        this.host = componentSignatureGridFragment;
    }

    @Override
    public final int getItemCount() {
        Object host = this.host;
        switch (this.kind) {
            case 0:
                // Any kind other than 0 falls to the gallery branch.
                return ((SignatureGridFragment) host).extendedBase62Chars.length;
            default:
                return ((GalleryActivity) host).galleryItems.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Object host = this.host;
        switch (this.kind) {
            case 0: {
                PreviewViewHolder viewHolderPreview = (PreviewViewHolder) holder;
                SignatureGridFragment fragment = (SignatureGridFragment) host;
                String str = String.valueOf(fragment.extendedBase62Chars[i]);
                viewHolderPreview.textView.setText(str);
                // The saved index is read on every bind, so after a click the re-bind moves the
                // highlight without the adapter keeping any selection state.
                int selectedIndex = AppDatabaseProvider.getIntPref(viewHolderPreview.itemView.getContext(), 0, viewHolderPreview.itemView.getContext().getString(R.string.signature_style_selected_index));
                AbstractCardTextBinding binding = viewHolderPreview.binding;
                // The selected card gets white text on colorPrimary; every other card gets
                // colorPrimary text on white.
                if (i == selectedIndex) {
                    binding.previewText.setTextColor(-1);
                    int color = viewHolderPreview.itemView.getContext().getResources().getColor(R.color.colorPrimary);
                    binding.card.setCardBackgroundColor(color);
                } else {
                    binding.previewText.setTextColor(viewHolderPreview.itemView.getContext().getResources().getColor(R.color.colorPrimary));
                    int color2 = viewHolderPreview.itemView.getContext().getResources().getColor(R.color.white);
                    binding.card.setCardBackgroundColor(color2);
                }
                // Rows are blocks of base62Chars.length items: positions below that length get the
                // first swash font, and later ones get the second. With a length of 10, position 9
                // is row 0 and position 10 is row 1.
                int row = i / fragment.base62Chars.length;
                TextView textView = viewHolderPreview.textView;
                if (row < 1) {
                    // The typeface is loaded from assets again on every bind.
                    textView.setTypeface(Typeface.createFromAsset(viewHolderPreview.itemView.getContext().getAssets(), "angello_swash.ttf"));
                } else {
                    textView.setTypeface(Typeface.createFromAsset(viewHolderPreview.itemView.getContext().getAssets(), "mogenta_signature_swashes.ttf"));
                }
                // A new click listener bound to this holder is attached on each bind.
                binding.card.setOnClickListener(new FontPickListener(this, viewHolderPreview));
                return;
            }
            default:
                // Holders of any other type are left unbound.
                if (holder instanceof GalleryItemViewHolder) {
                    GalleryItemViewHolder galleryImageItemViewHolder = (GalleryItemViewHolder) holder;
                    TextView textView4 = galleryImageItemViewHolder.titleView;
                    GalleryActivity activity = (GalleryActivity) host;
                    long size = ((ImageItem) activity.galleryItems.get(i)).size;
                    // Bytes are converted to megabytes, and anything above 1000 MB is shown in
                    // gigabytes. For example, 1,572,864 bytes is 1.5 MB and shows "1.5 MB";
                    // 2,147,483,648 bytes is 2048 MB and shows "2 GB".
                    float sizeInMb = size / 1024.0f / 1024.0f;
                    // Shows up to two decimals and drops trailing zeros.
                    NumberFormat df = new DecimalFormat("#.##");
                    textView4.setText(sizeInMb > 1000.0f ? df.format(sizeInMb / 1024.0f) + " GB" : df.format(sizeInMb) + " MB");
                    com.bumptech.glide.Glide.with(activity).load(((ImageItem) activity.galleryItems.get(i)).path).into(galleryImageItemViewHolder.thumbnailView);
                    boolean selected = ((ImageItem) activity.galleryItems.get(i)).selected;
                    View view = galleryImageItemViewHolder.container;
                    ImageView deleteButton = galleryImageItemViewHolder.deleteButton;
                    // Visibility 0 is VISIBLE and 8 is GONE, so the delete button and container
                    // appear only for selected items.
                    if (selected) {
                        deleteButton.setVisibility(0);
                        view.setVisibility(0);
                    } else {
                        deleteButton.setVisibility(8);
                        view.setVisibility(8);
                    }
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Object host = this.host;
        switch (this.kind) {
            case 0: {
                LayoutInflater layoutInflaterFrom = LayoutInflater.from(viewGroup.getContext());
                // Inflated through the binding class, whose root becomes the holder's item view.
                AbstractCardTextBinding abstractCardTextBinding = (AbstractCardTextBinding) LayoutBindingInflater.inflate(layoutInflaterFrom, R.layout.fragment_swash_list_dialog_item, viewGroup, null);
                return new PreviewViewHolder(abstractCardTextBinding);
            }
            default: {
                GalleryActivity activity = (GalleryActivity) host;
                // attachToRoot is false because RecyclerView attaches the item view itself.
                View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_gallery_item, viewGroup, false);
                return new GalleryItemViewHolder(activity, viewInflate);
            }
        }
    }

    /**
     * Gallery adapter; its items come from the activity's galleryItems list.
     */
    public PreviewAdapter(GalleryActivity activityGallery) {
        this.kind = 1;
        this.host = activityGallery;
    }
}
