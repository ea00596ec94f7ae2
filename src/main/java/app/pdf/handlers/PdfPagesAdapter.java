/*
 * Backs seven different RecyclerView lists with one adapter class: the constructor chosen fixes a
 * mode in viewType, and every callback switches on that mode. The untyped fields owner, items and
 * selection hold different objects per mode, so each branch casts them back to what its
 * constructor stored. Modes 0 and 1 keep a SparseBooleanArray of selected positions, which the
 * selection and removal helpers read and clear. Modes 5 and 6 fill rows through coroutines
 * launched on each holder's scope, and these are cancelled on rebind and on recycle. Only mode 6
 * returns distinct view types, and those values double as layout ids.
 */
package app.pdf.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.pdftools.CropOrganizePDFActivity;
import com.dranoren.digitalsignaturemaker.pdftools.OrganizePDFActivity;
import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.GalleryActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.imagetopdf.model.ImageItem;
import app.model.PageRange;
import kotlin.collections.CollectionsKt;
import appinfo.IconSource;
import app.transform2.RoundedCorners;
import app.callbacks.ActionFlags;
import app.coroutines.HolderScope;
import app.helpers.AppUtils;
import app.listeners2.ClickHandler;
import app.crop.StringSelectListener;
import app.crop.DescendingComparator;
import app.crop.MergeHost;
import app.crop.DetailRowViewHolder;
import app.crop.TextItemViewHolder;
import app.crop.PdfItemViewHolder;
import app.imagelist.ActionViewHolder;
import app.pdf.PdfListClickListener;
import app.pdf.LoadFileDetails;
import app.pdf.LoadFileThumbnail;
import app.pdf.thumbnail.LoadImageIntoView;
import app.pdf.thumbnail.LoadThumbnailIntoView;
import app.pdf.thumbnail.LoadPageIntoView;
import app.pdf.thumbnail.PdfThumbnailViewHolder;
import app.pdf.ui.ActionClickListener;

public final class PdfPagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /* Mode chosen by the constructor: 0 = organize pages, 1 = crop-organize bitmaps, 2 = file paths,
       3 = content Uris, 4 = gallery images, 5 = PDF Uris, 6 = page ranges */
    public final int viewType;

    /**
     * Depends on the mode: the activity in modes 0, 1 and 2, the gallery activity in mode 4, a
     * Context in modes 5 and 6, and in mode 3 the Uri list that getItemCount and onBindViewHolder
     * read; it is the only field not declared final.
     */
    public Object owner;
    /**
     * Holds the row data in every mode except 3, where it holds the Context used for
     * content-resolver queries; removeItemsAt removes entries from it in place.
     */
    public final Object items;
    /**
     * Holds the selected positions in modes 0 and 1, the listener in mode 2, the MergeHost in
     * modes 3 and 5, the gallery activity used as a Context in mode 4, and the PDF Uri in mode 6;
     * the selection helpers cast it to SparseBooleanArray, so they work only in modes 0 and 1.
     */
    public final Object selection;

    /**
     * Mode 2 takes the path list without a null check; getItemCount treats a null list as empty.
     */
    public PdfPagesAdapter(Activity paramActivity, ArrayList<String> paramArrayList, StringSelectListener paramStringSelectListener) {
        this.viewType = 2;
        this.owner = paramActivity;
        this.items = paramArrayList;
        this.selection = paramStringSelectListener;
    }

    public PdfPagesAdapter(OrganizePDFActivity paramOrganizePDFActivity, ArrayList<IconSource> paramList) {
        this.viewType = 0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paramOrganizePDFActivity, "mActivity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paramList, "listPdfFilePages");
        this.owner = paramOrganizePDFActivity;
        this.items = paramList;
        this.selection = new SparseBooleanArray();
    }

    public PdfPagesAdapter(CropOrganizePDFActivity paramCropOrganizePDFActivity, ArrayList<Bitmap> paramArrayList) {
        this.viewType = 1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paramCropOrganizePDFActivity, "mActivity");
        this.owner = paramCropOrganizePDFActivity;
        this.items = paramArrayList;
        this.selection = new SparseBooleanArray();
    }

    public PdfPagesAdapter(ArrayList<Uri> paramArrayList, Context paramContext, MergeHost paramMergeHost) {
        this.viewType = 5;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paramArrayList, "pageRanges");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paramContext, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paramMergeHost, "onClickListener");
        this.items = paramArrayList;
        this.owner = paramContext;
        this.selection = paramMergeHost;
    }

    /**
     * Mode 3 starts with an empty Uri list in owner, so it shows no rows until Uris are added to
     * that list.
     */
    public PdfPagesAdapter(Context paramContext, MergeHost paramMergeHost) {
        this.viewType = 3;
        this.owner = new ArrayList();
        this.items = paramContext;
        this.selection = paramMergeHost;
    }

    /**
     * Mode 4 takes the gallery activity twice: the first goes into selection and serves as the
     * Context for Glide and inflation, the second goes into owner.
     */
    public PdfPagesAdapter(GalleryActivity paramGalleryActivity, ArrayList<ImageItem> paramArrayList, GalleryActivity paramGalleryActivity1) {
        this.viewType = 4;
        this.selection = paramGalleryActivity;
        this.items = paramArrayList;
        this.owner = paramGalleryActivity1;
    }

    /**
     * Mode 6 keeps the one PDF Uri that every range row renders from in selection.
     */
    public PdfPagesAdapter(List<PageRange> paramList, Context paramContext, Uri paramUri) {
        this.viewType = 6;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paramList, "pageRanges");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paramContext, "context");
        this.items = paramList;
        this.owner = paramContext;
        this.selection = paramUri;
    }

    @Override
    public final int getItemCount() {
        // Counts the rows in whichever field holds the data for the mode; mode 3 counts owner, not
        // items.
        switch (viewType) {
            case 0:
                return ((List<?>) items).size();
            case 1:
                return ((ArrayList<?>) items).size();
            case 2:
                ArrayList<?> day = (ArrayList<?>) items;
                if (day == null) return 0;
                return day.size();
            case 3:
                return ((ArrayList<?>) owner).size();
            case 4:
                return ((List<?>) items).size();
            case 5:
                return ((List<?>) items).size();
            case 6:
                return ((List<?>) items).size();
            default:
                return ((List<?>) items).size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Only mode 6 varies the view type, returning the layout resource to inflate. A range
        // whose start equals its end, such as 4 to 4, gets the single-page layout, and any other
        // range gets the range layout. Every other mode returns 0, and onCreateViewHolder then
        // ignores the value.
        switch (viewType) {
            case 6: {
                PageRange rg = (PageRange) ((List<?>) items).get(position);
                return (rg.start == rg.end) ? R.layout.item_organized_single : R.layout.item_organized_range;
            }
            default:
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {

            /* ---------- 0 : organize pages ---------- */
            case 0: {
                ToolViewHolder t = (ToolViewHolder) holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t, "organalPdfPagesViewHolder");
                // Loads the page image from the item's Uri through Glide with the application
                // context, center-cropped and then given rounded corners; the title shows the
                // item's index rather than the position.
                IconSource item = (IconSource) ((List<?>) items).get(position);
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide
                        .with(((Activity) owner).getApplicationContext())
                        .load(item.uri)
                        .centerCrop()
                        .transform(new RoundedCorners()))
                            .into(t.icon);
                t.titleView.setText(String.valueOf(item.index));

                // Resolves the theme's accent attribute on every bind, with 0 as the color when
                // the attribute is not found.
                TypedArray accent = ((Activity) owner).getTheme()
                        .obtainStyledAttributes(new int[]{R.attr.accent});
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(accent, "obtainStyledAttributes(...)");
                int color = accent.getColor(0, 0);

                // A selected row shows its footer and tints the badge with the accent color. An
                // unselected row hides the footer and tints with primaryColor. Both branches set
                // every view, so a recycled view never keeps the previous row's state.
                if (getSelectedPositions().contains(position)) {
                    t.footer.setVisibility(View.VISIBLE);
                    t.badge.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                } else {
                    t.footer.setVisibility(View.GONE);
                    t.badge.setColorFilter(
                            androidx.core.content.ContextCompat.getColor(t.itemView.getContext(), R.color.primaryColor),
                            PorterDuff.Mode.MULTIPLY);
                }
                // Each bind attaches a fresh ClickHandler with code 8, this holder and this
                // adapter; mode 1 does the same with code 9.
                t.container.setOnClickListener(new ClickHandler(8, t, this));
                return;
            }

            /* ---------- 1 : crop-organize pages ---------- */
            case 1: {
                DetailRowViewHolder c = (DetailRowViewHolder) holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(c, "organalPdfPagesViewHolder");
                // Mode 1 shows the bitmap directly; the title text comes from
                // ActionFlags.appendAndBuild given the position and "1".
                Bitmap item = (Bitmap) ((ArrayList<?>) items).get(position);
                c.image.setImageBitmap(item);
                c.image.setOnClickListener(
                        new ActionClickListener(this, position, c));
                c.title.setText(ActionFlags.appendAndBuild(
                        new StringBuilder(), position, "1"));

                TypedArray accent = ((Activity) owner).getTheme()
                        .obtainStyledAttributes(new int[]{R.attr.accent});
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(accent, "obtainStyledAttributes(...)");
                int color = accent.getColor(0, 0);

                if (getSelectedPositions().contains(position)) {
                    c.details.setVisibility(View.VISIBLE);
                    c.icon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                } else {
                    c.details.setVisibility(View.GONE);
                    c.icon.setColorFilter(
                            androidx.core.content.ContextCompat.getColor(c.itemView.getContext(), R.color.primaryColor),
                            PorterDuff.Mode.MULTIPLY);
                }
                c.container.setOnClickListener(new ClickHandler(9, c, this));
                return;
            }

            /* ---------- 2 : file paths ---------- */
            case 2: {
                TextItemViewHolder x = (TextItemViewHolder) holder;
                // On API 30 and above the name comes from File.getName. Below that, the text after
                // the last slash is used, so "/docs/a.pdf" shows "a.pdf", and a path with no slash
                // (lastIndexOf gives -1) is shown whole. A null path sets a null label.
                if (android.os.Build.VERSION.SDK_INT >= 30) {
                    File file = new File((String) ((ArrayList<?>) items).get(position));
                    Uri.fromFile(file);
                    x.label.setText(file.getName());
                } else {
                    TextView tv = x.label;
                    String path = (String) ((ArrayList<?>) items).get(position);
                    String name = (String) null;
                    if (path != null) {
                        int slash = path.lastIndexOf("/");
                        if (slash < path.length())
                            name = path.substring(slash + 1);
                    }
                    tv.setText(name);
                }
                // The thumbnail view is hidden for every path row.
                x.thumbnail.setVisibility(View.GONE);
                return;
            }

            /* ---------- 3 : document Uris ---------- */
            case 3: {
                PdfItemViewHolder mh = (PdfItemViewHolder) holder;
                // The first row hides its move-up button and the last row hides move-down, using
                // INVISIBLE so the row keeps its layout; with a single row both buttons are hidden
                // and unclickable.
                if (position == 0) {
                    mh.moveUpButton.setVisibility(View.INVISIBLE);
                    mh.moveUpButton.setClickable(false);
                } else {
                    mh.moveUpButton.setVisibility(View.VISIBLE);
                    mh.moveUpButton.setClickable(true);
                }
                if (position == getItemCount() - 1) {
                    mh.moveDownButton.setVisibility(View.INVISIBLE);
                    mh.moveDownButton.setClickable(false);
                } else {
                    mh.moveDownButton.setVisibility(View.VISIBLE);
                    mh.moveDownButton.setClickable(true);
                }
                String label = null;
                Uri uri = (Uri) ((ArrayList<?>) owner).get(position);
                // For content Uris the display name is read from the first row of a
                // content-resolver query. Try-with-resources closes the cursor, and any exception
                // is printed and leaves the label null.
                if ("content".equals(uri.getScheme())) {
                    try (Cursor cursor = ((Context) items).getContentResolver()
                            .query(uri, null, null, null, null)) {
                        if (cursor != null && cursor.moveToFirst()) {
                            label = cursor.getString(
                                    cursor.getColumnIndex("_display_name"));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // Fallback for non-content Uris or a failed lookup: the text after the last slash
                // of the Uri path, or the whole path when it has no slash.
                if (label == null) {
                    label = uri.getPath();
                    int sep = -1;
                    if (label != null) sep = label.lastIndexOf('/');
                    if (sep != -1) {
                        label = (label != null) ? label.substring(sep + 1) : null;
                    }
                }
                // Numbers the rows from 1, so position 1 with the name report.pdf reads "2 )
                // report.pdf".
                mh.nameText.setText((position + 1) + " ) " + label);
                return;
            }

            /* ---------- 4 : gallery images ---------- */
            case 4: {
                ActionViewHolder ah = (ActionViewHolder) holder;
                ImageItem item = (ImageItem) ((List<?>) items).get(position);
                com.bumptech.glide.Glide.with((Context) selection)
                        .load(item.uri)
                        .into(ah.binding.imageView);
                return;
            }

            /* ---------- 5 : PDF files ---------- */
            case 5: {
                app.pdf.PdfItemViewHolder ph = (app.pdf.PdfItemViewHolder) holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ph, "holder");
                Uri uri = (Uri) ((List<?>) items).get(position);
                Context ctx = (Context) owner;
                MergeHost host = (MergeHost) selection;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "pdfUri");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "onClickListener");
                // Loaders for this row are started on the holder's own scope; onViewRecycled
                // cancels what that same scope still runs.
                HolderScope scope = ph.presenter;
                // Cancelling before launching stops loaders from the holder's previous binding,
                // which could otherwise write another file's details or thumbnail into this reused
                // row.
                kotlinx.coroutines.JobKt.cancelChildren(scope.context, null);

                TextView nameTv = (TextView) ph.itemView.findViewById(R.id.mName);
                ImageView thumb = (ImageView) ph.itemView.findViewById(R.id.imgthumb);
                TextView sizeTv = (TextView) ph.itemView.findViewById(R.id.mSize);
                TextView operatorTv = (TextView) ph.itemView.findViewById(R.id.mOprater);
                ImageView dragIcon = (ImageView) ph.itemView.findViewById(R.id.dragIcon);

                ((ImageView) ph.itemView.findViewById(R.id.removeRecord))
                        .setOnClickListener(new PdfListClickListener(host, ph, 0));
                // The remove button gets code 0 and the thumbnail gets code 1, each with the
                // MergeHost and this holder.
                thumb.setOnClickListener(new PdfListClickListener(host, ph, 1));

                if (ph.getPosition() == 0) {
                    dragIcon.setVisibility(View.GONE);
                } else {
                    dragIcon.setVisibility(View.VISIBLE);
                }

                // Name text is set synchronously; details and thumbnail are filled in by the
                // loaders started below.
                nameTv.setText(files.FileUtils.getFileName(ctx, uri));
                // The details loader fills the operator text and the thumbnail loader fills the
                // thumbnail view; both run on the holder scope, so the next rebind or recycle
                // cancels them.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadFileDetails(operatorTv, ph, uri, ctx, null));
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadFileThumbnail(thumb, ph, ctx, uri, null));
                return;
            }

            /* ---------- 6 : page ranges ---------- */
            case 6: {
                PdfThumbnailViewHolder th = (PdfThumbnailViewHolder) holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "holder");
                PageRange rg = (PageRange) ((List<?>) items).get(position);
                Context ctx = (Context) owner;
                Uri uri = (Uri) selection;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rg, "pageRange");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "pdfUri");
                HolderScope scope = th.scope;
                // Uses the same cancel-before-launch order as mode 5, so a row reused for another
                // range does not receive the old range's page images.
                kotlinx.coroutines.JobKt.cancelChildren(scope.context, null);

                TextView labelTv = (TextView) th.itemView.findViewById(R.id.mName);
                TextView pageTv = (TextView) th.itemView.findViewById(R.id.mOprater);
                ImageView singleImg = (ImageView) th.itemView.findViewById(R.id.singlePageImage);
                TextView fromTv = (TextView) th.itemView.findViewById(R.id.fromPage);
                ImageView fromImg = (ImageView) th.itemView.findViewById(R.id.imgFromPage);
                TextView toTv = (TextView) th.itemView.findViewById(R.id.toPage);
                ImageView toImg = (ImageView) th.itemView.findViewById(R.id.imgToPage);

                // The null checks allow for views missing from the inflated layout, since single
                // and range rows use different layouts chosen by getItemViewType.
                if (labelTv != null) labelTv.setText(rg.label);

                int start = rg.start;
                int end = rg.end;
                // A single page such as 5 to 5 shows "Page 5" and starts one loader. A range such
                // as 3 to 7 shows "From Page 3" and "To Page 7" and starts two loaders, one for
                // each end's image.
                if (start == end) {
                    if (pageTv != null) pageTv.setText("Page " + start);
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadImageIntoView(singleImg, th, ctx, uri, rg, null));
                } else {
                    if (fromTv != null) fromTv.setText("From Page " + start);
                    if (toTv != null) toTv.setText("To Page " + end);
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadThumbnailIntoView(fromImg, th, ctx, uri, rg, null));
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadPageIntoView(toImg, th, ctx, uri, rg, null));
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the mode field, not on the viewType parameter that shadows it; only the
        // default branch uses the parameter, as the layout id from getItemViewType in mode 6.
        switch (this.viewType) {
            /* ---------- 0 : organize pages ---------- */
            case 0: {
                // Modes 0 and 1 inflate the same grid layout and look up the same views; each
                // lookup is checked and throws if its id is missing from that layout.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "viewGroup");
                View v = LayoutInflater.from((Activity) owner)
                        .inflate(R.layout.itemview_grid_itemtool, parent, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v, "inflate(...)");
                ToolViewHolder h = new ToolViewHolder(v);
                Object tv;
                tv = v.findViewById(R.id.tool_layout);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tv, "findViewById(...)");
                h.container = (RelativeLayout) tv;
                tv = v.findViewById(R.id.tv_title);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tv, "findViewById(...)");
                h.titleView = (TextView) tv;
                tv = v.findViewById(R.id.image_icon);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tv, "findViewById(...)");
                h.icon = (ImageView) tv;
                tv = v.findViewById(R.id.center);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tv, "findViewById(...)");
                h.footer = (LinearLayout) tv;
                tv = v.findViewById(R.id.tooImage);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tv, "findViewById(...)");
                h.badge = (ImageView) tv;
                tv = v.findViewById(R.id.mlicenceCard);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tv, "findViewById(...)");
                CardView card = (CardView) tv;
                tv = h;
                return (RecyclerView.ViewHolder) tv;
            }

            /* ---------- 1 : crop-organize pages ---------- */
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "viewGroup");
                View v = LayoutInflater.from((Activity) owner)
                        .inflate(R.layout.itemview_grid_itemtool, parent, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v, "inflate(...)");
                DetailRowViewHolder h = new DetailRowViewHolder(v);
                Object tv;
                tv = v.findViewById(R.id.tool_layout);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tv, "findViewById(...)");
                h.container = (RelativeLayout) tv;
                tv = v.findViewById(R.id.tv_title);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tv, "findViewById(...)");
                h.title = (TextView) tv;
                tv = v.findViewById(R.id.image_icon);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tv, "findViewById(...)");
                h.image = (ImageView) tv;
                tv = v.findViewById(R.id.center);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tv, "findViewById(...)");
                h.details = (LinearLayout) tv;
                tv = v.findViewById(R.id.tooImage);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tv, "findViewById(...)");
                h.icon = (ImageView) tv;
                tv = v.findViewById(R.id.mlicenceCard);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tv, "findViewById(...)");
                CardView card = (CardView) tv;
                tv = h;
                return (RecyclerView.ViewHolder) tv;
            }

            /* ---------- 2 : file paths ---------- */
            case 2: {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.pdf_file_layout, parent, false);
                // Modes 2 and 3 pass this adapter to their holders along with the inflated view.
                return new TextItemViewHolder(this, v);
            }

            /* ---------- 3 : document Uris ---------- */
            case 3: {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.holder_item_2, parent, false);
                return new PdfItemViewHolder(this, v);
            }

            /* ---------- 4 : gallery images ---------- */
            case 4: {
                // Mode 4 inflates with the gallery activity held in selection rather than the
                // parent's context.
                View v = LayoutInflater.from((Context) selection)
                        .inflate(R.layout.item_overlay_ai_2, parent, false);
                return new ActionViewHolder(this, v);
            }

            /* ---------- 5 : PDF files ---------- */
            case 5: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_crop_pdf_user_files, parent, false);
                kotlin.jvm.internal.Intrinsics.checkNotNull(v);
                return new app.pdf.PdfItemViewHolder(v);
            }

            /* ---------- 6 : page ranges ---------- */
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(viewType, parent, false);
                kotlin.jvm.internal.Intrinsics.checkNotNull(v);
                return new PdfThumbnailViewHolder(v);
            }
        }
    }

    /* ------------------------------------------------------------------ */
    /*  Support methods                                                    */
    /* ------------------------------------------------------------------ */

    public final void notifySelectionChanged() {
        // Clears the whole selection. Positions are copied before the clear so that each formerly
        // selected row is rebound and loses its highlight. Callable only in modes 0 and 1, where
        // selection is a SparseBooleanArray.
        switch (viewType) {
            case 0: {
                ArrayList<Integer> sel = getSelectedPositions();
                ((SparseBooleanArray) selection).clear();
                for (Number n : sel)
                    notifyItemChanged(n.intValue());
                return;
            }
            default: {
                ArrayList<Integer> sel = getSelectedPositions();
                ((SparseBooleanArray) selection).clear();
                for (Number n : sel)
                    notifyItemChanged(n.intValue());
                return;
            }
        }
    }

    /**
     * Removes the given positions from items and clears the selection; it also consumes the
     * caller's list, which is empty on return.
     */
    public final void removeItemsAt(ArrayList<Integer> paramArrayList) {
        switch (viewType) {
            case 0: {
                // The run check below expects each next entry to be one lower, so it relies on the
                // list being sorted highest first. Removing from the top down keeps the lower
                // positions still waiting to be removed valid.
                CollectionsKt.sortWith(paramArrayList, new KeyedComparator(DescendingComparator.DESCENDING, 0));
                while (!paramArrayList.isEmpty()) {
                    if (paramArrayList.size() == 1) {
                        int i = ((Number) paramArrayList.get(0)).intValue();
                        ((List<?>) items).remove(i);
                        notifyItemRemoved(i);
                        paramArrayList.remove(0);
                        continue;
                    }
                    // Counts the run of consecutive positions at the front. For [7, 6, 5, 2] the
                    // run is 7, 6, 5, so j is 3. Index 5 is removed three times, which takes out
                    // the items at 5, 6 and 7, and one range notification (5, 3) is sent; 2 is
                    // then removed on its own.
                    int j = 1;
                    while (paramArrayList.size() > j && ((Number) paramArrayList.get(j)).intValue() == ((Number) paramArrayList.get(j - 1)).intValue() - 1)
                        j++;
                    if (j == 1) {
                        int i = ((Number) paramArrayList.get(0)).intValue();
                        ((List<?>) items).remove(i);
                        notifyItemRemoved(i);
                    } else {
                        int i = ((Number) paramArrayList.get(j - 1)).intValue();
                        for (int k = 0; k < j; k++)
                            ((List<?>) items).remove(i);
                        notifyItemRangeRemoved(i, j);
                    }
                    for (int k = 0; k < j; k++)
                        paramArrayList.remove(0);
                }
                ((SparseBooleanArray) selection).clear();
                return;
            }
            default: {
                // Follows the same steps as mode 0, with items cast to ArrayList.
                CollectionsKt.sortWith(paramArrayList, new KeyedComparator(DescendingComparator.DESCENDING, 1));
                while (!paramArrayList.isEmpty()) {
                    if (paramArrayList.size() == 1) {
                        int i = ((Number) paramArrayList.get(0)).intValue();
                        ((ArrayList<?>) items).remove(i);
                        notifyItemRemoved(i);
                        paramArrayList.remove(0);
                        continue;
                    }
                    int j = 1;
                    while (paramArrayList.size() > j && ((Number) paramArrayList.get(j)).intValue() == ((Number) paramArrayList.get(j - 1)).intValue() - 1)
                        j++;
                    if (j == 1) {
                        int i = ((Number) paramArrayList.get(0)).intValue();
                        ((ArrayList<?>) items).remove(i);
                        notifyItemRemoved(i);
                    } else {
                        int i = ((Number) paramArrayList.get(j - 1)).intValue();
                        for (int k = 0; k < j; k++)
                            ((ArrayList<?>) items).remove(i);
                        notifyItemRangeRemoved(i, j);
                    }
                    for (int k = 0; k < j; k++)
                        paramArrayList.remove(0);
                }
                ((SparseBooleanArray) selection).clear();
                return;
            }
        }
    }

    /**
     * Number of entries in the SparseBooleanArray; like getSelectedPositions, it counts keys
     * without reading their boolean values.
     */
    public final int getSelectedCount() {
        switch (viewType) {
            case 0:
                return ((SparseBooleanArray) selection).size();
            default:
                return ((SparseBooleanArray) selection).size();
        }
    }

    /**
     * Returns the keys in the ascending order that SparseBooleanArray keeps them in. A new list is
     * built on each call, so callers may change it without touching the selection.
     */
    public final ArrayList<Integer> getSelectedPositions() {
        switch (viewType) {
            case 0: {
                int count = ((SparseBooleanArray) selection).size();
                ArrayList<Integer> result = new ArrayList<>();
                for (int i = 0; i < count; i++)
                    result.add(((SparseBooleanArray) selection).keyAt(i));
                return result;
            }
            default: {
                int count = ((SparseBooleanArray) selection).size();
                ArrayList<Integer> result = new ArrayList<>();
                for (int i = 0; i < count; i++)
                    result.add(((SparseBooleanArray) selection).keyAt(i));
                return result;
            }
        }
    }

    /**
     * Modes 5 and 6 cancel the loaders still running in the recycled holder's scope; the other modes hold no
     * per-row scope.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (viewType) {
            case 5: {
                app.pdf.PdfItemViewHolder ph = (app.pdf.PdfItemViewHolder) holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ph, "holder");
                // Only the scope's children are cancelled, not the scope itself, so the same scope
                // can launch again when the holder is rebound.
                kotlinx.coroutines.JobKt.cancelChildren(ph.presenter.context, null);
                return;
            }
            case 6: {
                PdfThumbnailViewHolder th = (PdfThumbnailViewHolder) holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "holder");
                kotlinx.coroutines.JobKt.cancelChildren(th.scope.context, null);
                return;
            }
            default:
                return;
        }
    }
}
