/*
 * Backs two list screens with one adapter class; the constructor chooses the mode and viewType
 * records it. Mode 0 shows ImageItem thumbnails with drag, delete and filter buttons, and
 * folderName tells the delete listener which cache folder holds the files. Mode 1 shows PageItem
 * pages of a PDF whose Uri is kept in source, renders each page off the main thread, and keeps the
 * selected page numbers in selection. buildPageRangeText turns that selection into range text.
 */
package app.imagelist;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.DisplaySelectedImageActivity;

import java.util.ArrayList;
import java.util.List;

import app.listeners2.ClickHandler;
import app.split.PageItem;
import app.pdf.thumbnail.PageSelectViewHolder;
import app.pdf.thumbnail.PageSelectionHandler;
import app.pdf.thumbnail.RenderPageBitmap;
import app.pdf.thumbnail.SelectionCheckListener;

public final class ImageListAdapter extends RecyclerView.Adapter {

    /**
     * Names the cache folder for mode 0; the mode 1 constructor leaves it null.
     */
    public Object folderName;
    /**
     * Holds the PDF Uri in mode 1. In mode 0, DragTouchListener casts it to ItemTouchHelper, so it
     * must hold one before the drag handle is touched.
     */
    public Object source;

    @NonNull
    public final Context context;

    public final List items;

    /**
     * Holds the owning activity in mode 0, which the filter button casts. In mode 1 it is a list
     * of selected page numbers read by buildPageRangeText.
     */
    @NonNull
    public Object selection;

    public final int viewType;

    public ImageListAdapter(DisplaySelectedImageActivity context, ArrayList items, DisplaySelectedImageActivity selection, String folderName) {
        this.viewType = 0;
        this.context = context;
        this.items = items;
        this.selection = selection;
        this.folderName = folderName;
    }

    public ImageListAdapter(@NonNull Context context, Uri mfd, ArrayList items, boolean selectAll) {
        this.viewType = 1;
        this.context = context;
        this.source = mfd;
        this.items = items;
        this.selection = new ArrayList();
        if (selectAll) {
            // With selectAll every page is selected. For 4 items the list is [1, 2, 3, 4]: 1-based
            // page numbers, not adapter positions. An empty item list gives IntRange(1, 0), which
            // is empty.
            this.selection = kotlin.collections.CollectionsKt.toMutableList(new kotlin.ranges.IntRange(1, this.items.size()));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The mode field picks the layout; the viewType argument is not used.
        switch (this.viewType) {
            case 0:
                return new ImageViewHolder(this, LayoutInflater.from(context).inflate(R.layout.dispuplified_images, parent,false));

            default:
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.page_select, parent, false);
                return new PageSelectViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch(viewType) {
            case 0: {
                ImageViewHolder h = (ImageViewHolder) holder;
                Glide.with(context)
                        .load(((ImageItem) items.get(position)).thumbnail)
                        .into(h.thumbnail);

                // Touching the drag handle starts a drag at once through the ItemTouchHelper held
                // in source, with no long press needed.
                DragTouchListener listener = new DragTouchListener(h, this);
                h.dragHandle.setOnTouchListener(listener);
                break;
            }
            default: {
                PageSelectViewHolder h1 = (PageSelectViewHolder) holder;
                PageItem item = (PageItem) items.get(position);
                // Each bind launches RenderPageBitmap on Dispatchers.IO in a new scope, passing
                // this adapter, the item and the holder. The bind returns before the page image is
                // ready.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RenderPageBitmap(this,item, h1, null));
                PageSelectionHandler selection = new PageSelectionHandler(this, 0);
                CheckBox checkBox = h1.checkBox;
                // The old listener is cleared before setChecked. Otherwise, restoring a recycled
                // row's checked state would fire a selection change for the item that row showed
                // earlier.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(item.isSelected);
                String pageNumber = String.valueOf(item.pageNumber);
                h1.label.setText(pageNumber);
                // Only selected pages show the checkbox; for unselected pages it takes no space.
                checkBox.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
                ClickHandler listener = new ClickHandler(10, h1, selection);
                h1.thumbnail.setOnClickListener(listener);
                checkBox.setOnCheckedChangeListener(new SelectionCheckListener(selection, h1));
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Both modes count the same list.
        switch (viewType) {
            case 0: {
                return items.size();
            }
            default: return items.size();
        }
    }

    // joins the sorted selected pages into text such as "1-3,5"
    public String buildPageRangeText() {
        String pageNum = "";
        List list = (List) selection;
        // Sorting first means each number can only extend or follow the last group. Duplicates are
        // kept, so a repeated 3 after "1-3" gives "1-3,3".
        Iterable iterable1 = (Iterable) kotlin.collections.CollectionsKt.sorted(list);
        for (Object element1 : iterable1) {
            int i = ((Number) element1).intValue();
            if (pageNum.length() == 0) {
                pageNum = String.valueOf(i);
            } else {
                // Only the text after the last comma is examined, and it is either a lone number
                // or a "first-last" range.
                String lastGroup = (String) kotlin.collections.CollectionsKt.last(kotlin.text.StringsKt.split(pageNum, new String[]{","}, false, 0));
                if (kotlin.text.StringsKt.contains(lastGroup, "-", false)) {
                    Iterable parts = (Iterable) kotlin.text.StringsKt.split(lastGroup, new String[]{"-"}, false, 0);
                    ArrayList numbers = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parts, 10));

                    for (String part : (Iterable<String>) parts) {
                        numbers.add(Integer.parseInt(part));
                    }

                    int endNum = ((Number) kotlin.collections.CollectionsKt.last(numbers)).intValue();
                    // Extending a range: with "1-3" and i=4, endNum 3 equals 3, so the suffix
                    // "1-3" is replaced by "1-4".
                    if (endNum == i - 1) {
                        pageNum = kotlin.text.StringsKt.removeSuffix(pageNum, lastGroup) + kotlin.collections.CollectionsKt.first(numbers) + "-" + i;
                    } else {
                        pageNum += "," + i;
                    }
                } else if (Integer.parseInt(lastGroup) == i - 1) {
                    // Turning a lone number into a range: "1,5" with i=6 becomes "1,5-6".
                    pageNum = kotlin.text.StringsKt.removeSuffix(pageNum, lastGroup) + Integer.parseInt(lastGroup) + "-" + i;
                } else {
                    pageNum += "," + i;
                }
            }
        }

        // An empty selection returns "". The list [1,2,3,5] builds "1", then "1-2", then "1-3",
        // then "1-3,5".
        return pageNum;
    }
}
