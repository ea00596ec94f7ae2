/*
 * Feeds a RecyclerView with one thumbnail row per Page in documents, plus a trailing add-page row,
 * all from one layout and holder type. Binding uses the position to choose which part of the
 * PageViewHolder is visible, then queues the filtered image for the thumbnail. It also wires
 * clicks: the thumbnail opens a page slider at that position, the menu button gets a ClickHandler
 * for the page, and the add-page view gets a SwitchClickListener. The activity, documents and
 * documentId fields are read back by those listeners.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.documents.Page;
import app.listeners2.ClickHandler;
import app.listeners2.SwitchClickListener;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.BatchDocActivity;

import imageloader.Brush;
import imagerequest.ImageBuilder;
import imagetarget.ImageViewSink;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

public final class PageAdapter extends RecyclerView.Adapter {

    public final BatchDocActivity activity;
    /**
     * Raw list whose elements are cast to Page on bind. It is stored by reference, so changes made
     * by the owner appear on the next bind.
     */
    public final ArrayList documents;
    /**
     * Stored as a long but narrowed to int when it is passed to the page slider.
     */
    public final long documentId;

    public PageAdapter(BatchDocActivity activity, ArrayList documents, long documentId) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.documents = documents;
        this.documentId = documentId;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // One extra slot for the "add page" item at the end.
        return this.documents.size() + 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        View addPageView;
        PageViewHolder pageViewHolder = (PageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(pageViewHolder, "viewHolder");
        // Every position before the last maps to documents.get(i). For example, with 3 pages the
        // count is 4, positions 0 to 2 are pages, and 3 is the add-page row.
        if (i < getItemCount() - 1) {
            Object item = this.documents.get(i);
            Intrinsics.checkNotNullExpressionValue(item, "get(...)");
            Page page = (Page) item;
            pageViewHolder.addPageView.setVisibility(View.GONE);
            pageViewHolder.pageView.setVisibility(View.VISIBLE);
            File file = new File(page.filteredImageUri);
            ImageView imageView = pageViewHolder.imageView;
            // The image loader receives an enqueued request targeting the ImageView, and binding
            // does not wait for the image to arrive.
            Brush loader = Brush.with(imageView.getContext());
            ImageBuilder requestBuilder = new ImageBuilder(imageView.getContext());
            requestBuilder.data = file;
            requestBuilder.target(new ImageViewSink(imageView));
            loader.enqueue(requestBuilder.build());
            // The listener captures i at bind time, so a row that moves must be rebound before its
            // click opens the right page.
            imageView.setOnClickListener(new PageClickListener(this, i, 0));
            // Labels are one-based: position 0 shows "Page 1".
            String label = "Page " + (i + 1);
            TextView textView = pageViewHolder.pageNumberView;
            textView.setText(label);
            pageViewHolder.menuButton.setOnClickListener(new ClickHandler(3, this, page));
            // 8 is View.GONE; page rows never show the selection view.
            pageViewHolder.selectionView.setVisibility(8);
            addPageView = pageViewHolder.addPageView;
        } else {
            pageViewHolder.addPageView.setVisibility(View.VISIBLE);
            View addPageView2 = pageViewHolder.addPageView;
            pageViewHolder.pageView.setVisibility(View.GONE);
            addPageView = addPageView2;
        }
        // Both branches reach this line, so the add-page view gets the listener on page rows too,
        // even though it is hidden there.
        addPageView.setOnClickListener(new SwitchClickListener(this, 14));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // The view type is ignored, so every row is inflated from the same layout into a
        // PageViewHolder.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558722, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new PageViewHolder(inflate);
    }
}
