/*
 * Drives a RecyclerView that shows one of six kinds of list, picked by which constructor built the
 * adapter. Each constructor fixes viewType and pairs a host object in context with a data source
 * in items. onCreateViewHolder, getItemCount and onBindViewHolder all switch on that same viewType
 * and cast both fields to the types that constructor stored, so the pairings must stay in step
 * across all three methods. Row views are inflated per mode and filled at bind time from the item
 * at the bound position. Clicks go to listener objects that receive the adapter itself.
 */
package filepicker;

import imageloading.ImageLoader;
import imageloading.ImageLoaders;

import kotlin.jvm.internal.Intrinsics;

import imagerequest.ImageBuilder;

import imagetarget.ImageViewSink;

import app.scan4.ImageItem;
import app.scan4.PageThumbnailViewHolder;

import app.gallery.PhotoPageViewHolder;

import app.documents.Page;

import app.crop.DocumentViewHolder;
import app.crop.OpenViewUriListener;
import app.crop.ThumbnailViewHolder;

import appinfo.AppEntry;

import app.imagetopdf.model.ImageBucket;

import app.filebrowser.FileItemClickListener;

import app.imagetopdf.ui.GalleryViewHolder;

import app.listeners2.ClickHandler;

import app.pdf.handlers.ScanHost;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.PageSliderActivity;
import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.GalleryActivity;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.ActionFlags;

/**
 * The adapter is raw-typed, so each method casts the holder and items itself.
 */
public final class FileAdapter extends RecyclerView.Adapter {

  // Selects which list this adapter shows; set by the constructor used.
  public final int viewType;

  /**
   * Holds a Context, DocumentScanActivity, PageSliderActivity, GalleryActivity or ScanHost,
   * depending on the constructor. Modes 0, 4 and 5 cast it to Context, and mode 1 casts it to
   * DocumentScanActivity.
   */
  public final Object context;

  /**
   * A list of row models in modes 0 to 3, an ArrayList of Uri in mode 4, and in mode 5 a
   * GalleryActivity whose pendingImages list supplies the rows. It is not final, but only the
   * constructors assign it here.
   */
  public Object items;

  /**
   * Mode 4 starts with an empty list of image URIs, so getItemCount returns 0 until that list is
   * filled or replaced.
   */
  public FileAdapter(Context context) {
    this.viewType = 4;
    this.items = new ArrayList();
    this.context = context;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View viewInflate;

    switch (this.viewType) {
      case 0:
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Mode 0 inflates with the stored context, while modes 1 to 4 use the parent's context.
        viewInflate = (View) LayoutInflater.from((Context) context).inflate(R.layout.message_file_end, parent, false);
        Intrinsics.checkNotNull(viewInflate);
        return new FileViewHolder(viewInflate);

      case 1:
        Intrinsics.checkNotNullParameter(parent, "parent");
        viewInflate =
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item, parent, false);
        Intrinsics.checkNotNull(viewInflate);
        return new PageThumbnailViewHolder(viewInflate);

      case 2:
        Intrinsics.checkNotNullParameter(parent, "parent");
        viewInflate =
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_photo_page, parent, false);
        Intrinsics.checkNotNull(viewInflate);
        return new PhotoPageViewHolder(this, viewInflate);

      case 3:
        viewInflate =
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vertical_app_card_row, parent, false);
        return new DocumentViewHolder(this, viewInflate);

      case 4:
        viewInflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.thumbnail_item, parent, false);
        // The thumbnail and label views are looked up here and assigned onto the holder, because
        // the mode 4 binding reads both fields.
        ThumbnailViewHolder thumbnailViewHolder =
            new ThumbnailViewHolder(viewInflate);
        thumbnailViewHolder.thumbnail =
            (ImageView) viewInflate.findViewById(R.id.thumbnail);
        thumbnailViewHolder.label =
            (TextView) viewInflate.findViewById(R.id.page);
        return thumbnailViewHolder;

      // Mode 5: the holder receives the GalleryActivity stored in items.
      default:
        GalleryViewHolder holder =
            new GalleryViewHolder(
                (GalleryActivity) this.items,
                (View)
                    LayoutInflater.from((Context) this.context)
                        .inflate(R.layout.gallery_item, parent, false));
        return holder;
    }
  }

  @Override
  public final int getItemCount() {

    // Each mode counts the same collection it binds from. Modes 0 to 3 require items to be
    // non-null.
    switch (viewType) {
      case 0:
        return ((List) this.items).size();

      case 1:
        return ((List) this.items).size();

      case 2:
        return ((List) this.items).size();

      case 3:
        return ((List) this.items).size();

      // Only mode 4 tolerates a null list, which it reports as zero rows.
      case 4:
        ArrayList paths = (ArrayList) this.items;
        return paths != null ? paths.size() : 0;

      default:
        // Mode 5 counts the activity's pendingImages, the list that onBindViewHolder indexes.
        return ((GalleryActivity) this.items).pendingImages.size();
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
    switch (viewType) {
      case 0:
        FileViewHolder viewHolder = (FileViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        DocumentModel documentModel = (DocumentModel) ((List) items).get(i);
        viewHolder.icon.setImageResource(documentModel.icon);
        viewHolder.title.setText(documentModel.title);
        // The subtitle shows the model's item count, passed to ActionFlags.wrap between "(" and
        // ")".
        String count = ActionFlags.wrap("(", documentModel.items.size(), ")");
        viewHolder.subtitle.setText(count);

        // Each bind installs a new listener that carries this position's model, so a recycled row
        // never keeps a previous row's model.
        viewHolder.itemView.setOnClickListener(new ClickHandler(2, documentModel, this));
        return;

      case 1:
        PageThumbnailViewHolder viewHolder2 = (PageThumbnailViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder2, "holder");
        ImageItem imageItem = (ImageItem) ((List) items).get(i);
        viewHolder2.imagePreview.setImageResource(imageItem.resourceId);
        viewHolder2.pageLabel.setText(imageItem.filterName);

        // The selection is read from the activity at bind time. After selectedFilterIndex changes,
        // a row only updates once it is rebound.
        int selectedFilterIndex = ((DocumentScanActivity) context).selectedFilterIndex;
        View imageView = viewHolder2.selectedOverlay;
        MaterialCardView cardView = viewHolder2.pageCard;
        // The selected row gets a 4-pixel card stroke, a hidden overlay and one label colour.
        // Every other row gets the opposite settings, which must be set explicitly because holders
        // are recycled.
        if (i == selectedFilterIndex) {
          cardView.setStrokeWidth(4);
          imageView.setVisibility(View.GONE);
          viewHolder2.pageLabel.setTextColor(Color.parseColor("#1DA1F1"));
        } else {
          viewHolder2.pageLabel.setTextColor(Color.parseColor("#F1F1F1"));
          imageView.setVisibility(View.VISIBLE);
          cardView.setStrokeWidth(0);
        }

        View view1 = viewHolder2.itemView;
        DocumentScanActivity activity = (DocumentScanActivity) context;
        view1.setOnClickListener(new FileItemClickListener(2, activity, imageItem, viewHolder2, this));
        return;

      case 2:
        PhotoPageViewHolder viewHolder3 = (PhotoPageViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder3, "holder");
        // The page's filteredImageUri string is used directly as a file path, not parsed as a URI,
        // so it must hold a plain filesystem path.
        java.io.File file =
            new java.io.File(
                ((Page) ((List) items).get(i)).filteredImageUri);
        PhotoView imageView2 = viewHolder3.photoView;

        // The request takes the file as data and the PhotoView as target, then is enqueued, so the
        // image appears asynchronously after the bind returns.
        ImageLoader imageLoader = ImageLoaders.get(imageView2.getContext());
        ImageBuilder builder = new ImageBuilder(imageView2.getContext());
        builder.data = file;

        builder.target(new ImageViewSink(imageView2));
        imageLoader.enqueue(builder.build());
        return;

      case 3:
        DocumentViewHolder viewHolder4 = (DocumentViewHolder) holder;

        viewHolder4.icon.setImageDrawable(
            ((AppEntry) ((List) items).get(i)).icon);
        viewHolder4.label.setText(
            ((AppEntry) ((List) items).get(i)).label);
        // The background colour comes from the entry's permissions[0], which must be a string
        // Color.parseColor accepts, such as "#RRGGBB". Any other value throws
        // IllegalArgumentException.
        viewHolder4.container.setBackgroundColor(
            Color.parseColor(
                ((AppEntry) ((List) items).get(i)).permissions[0]));
        return;

      case 4:
        ThumbnailViewHolder viewHolder5 = (ThumbnailViewHolder) holder;
        Glide.with((Context) this.context)
            .load((Uri) ((ArrayList) items).get(i))
            .into(viewHolder5.thumbnail);
        // Labels are one-based: position 0 shows "1" and position 4 shows "5".
        viewHolder5.label.setText("" + (i + 1));
        // The thumbnail's click listener receives the adapter and this holder.
        viewHolder5.thumbnail.setOnClickListener(new OpenViewUriListener(this, viewHolder5));
        return;

      default:
        // Mode 5 binds an ImageBucket: its cover is loaded into the thumbnail, its name becomes
        // the title, and its count is written as text into dateView.
        GalleryViewHolder viewHolder6 = (GalleryViewHolder) holder;
        Glide.with((Context) context)
            .load(
                ((ImageBucket) ((GalleryActivity) items).pendingImages.get(i))
                    .cover)
            .into(viewHolder6.thumbnailView);
        viewHolder6.titleView.setText(
            ((ImageBucket) ((GalleryActivity) items).pendingImages.get(i)).name);
        viewHolder6.dateView.setText(
            "" + ((ImageBucket) ((GalleryActivity) items).pendingImages.get(i)).count);
        return;
    }
  }

  /**
   * Mode 0: a list of DocumentModel rows, each shown with its item count.
   */
  public FileAdapter(Context context, ArrayList arrayList) {
    this.viewType = 0;
    this.context = context;
    this.items = arrayList;
  }

  /**
   * Mode 1: filter previews. The activity is also read for the selected index and passed to each
   * row's click listener.
   */
  public FileAdapter(DocumentScanActivity documentScanActivity, ArrayList arrayList) {
    this.viewType = 1;
    this.context = documentScanActivity;
    this.items = arrayList;
  }

  /**
   * Mode 2: one PhotoView page per row. A null activity is rejected at once.
   */
  public FileAdapter(PageSliderActivity activity, List list) {
    this.viewType = 2;
    Intrinsics.checkNotNullParameter(activity, "activity");
    this.context = activity;
    this.items = list;
  }

  /**
   * Mode 5: the first activity becomes the data source through its pendingImages, and the second
   * becomes the Context for inflation and Glide.
   */
  public FileAdapter(GalleryActivity galleryActivity, GalleryActivity galleryActivity2) {
    this.viewType = 5;
    this.items = galleryActivity;
    this.context = galleryActivity2;
  }

  /**
   * Mode 3: a list of AppEntry rows. The ScanHost is stored, but this mode inflates from the
   * parent's context.
   */
  public FileAdapter(ScanHost scanHost, ArrayList arrayList) {
    this.viewType = 3;
    this.context = scanHost;
    this.items = arrayList;
  }
}
