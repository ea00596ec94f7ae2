/*
 * Manages a vertical stack of page-range rows, each a PageRangeSelector inflated from
 * item_page_range into rangeContainer. setTotalPages stores the document's page count and appends
 * a row covering page 1 to that count. addRangeView wires the row's step and delete buttons,
 * titles it by its position, adds it and then calls refreshAdapter. refreshAdapter collects every
 * row through getPageRanges and, once a listener is set, gives the list to the
 * SplitPdfPagesActivity held by that SplitItemListener, which stores it and rebuilds its page
 * list. Rows added before a listener is set reach the activity only on the next refresh.
 */
package com.dranoren.digitalsignaturemaker.pdftools.splitpdf.views;

import app.split.PageItemCallback;
import app.split.SplitItemListener;

import app.split.summary.PageStepListener;
import app.split.summary.PageRangeSelector;
import app.split.summary.RangeChangeForwarder;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.pdftools.splitpdf.SplitPdfPagesActivity;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import app.listeners2.ClickHandler;
import app.listeners2.SwitchClickListener;

import app.pdf.handlers.PdfPagesAdapter;

import app.model.PageRange;

import app.binding.SplitPdfBinding;

public final class PageRangeView extends LinearLayout {
    public final LinearLayout rangeContainer;
    /**
     * Starts at 1 and changes only in setTotalPages; each new row receives it as its own page
     * limit.
     */
    public int totalPages;
    /**
     * Null until setOnPageRangesUpdatedListener runs, and refreshAdapter does nothing while it is
     * null; refreshAdapter casts it to SplitItemListener, so any other PageItemCallback
     * implementation throws ClassCastException there.
     */
    public PageItemCallback rangesListener;

    public PageRangeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.totalPages = 1;
        // 1 is LinearLayout.VERTICAL, so the inflated container and the add card stack top to
        // bottom.
        setOrientation(1);
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_multi_range, (ViewGroup) this, true);
        View findViewById = findViewById(R.id.rangeContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.rangeContainer = (LinearLayout) findViewById;
        View findViewById2 = findViewById(R.id.addMoreRange);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        ((MaterialCardView) findViewById2).setOnClickListener(new SwitchClickListener(this, 27));
    }

    /**
     * i becomes the new row's end page; its start page is always 1.
     */
    public final void addRangeView(int i) {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        PageRangeSelector pageRangeSelector = new PageRangeSelector(context, null, 0);
        // The row's fields get defaults before its layout is inflated and its views are looked up;
        // the setters further down then apply the real values.
        pageRangeSelector.fromPage = 1;
        pageRangeSelector.toPage = 1;
        pageRangeSelector.totalPages = 1;
        pageRangeSelector.setOrientation(1);
        LayoutInflater.from(context).inflate(R.layout.item_page_range, pageRangeSelector, true);
        View findViewById = pageRangeSelector.findViewById(R.id.rangeTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        pageRangeSelector.titleView = (TextView) findViewById;
        View findViewById2 = pageRangeSelector.findViewById(R.id.start_page);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        pageRangeSelector.fromPageView = (MaterialTextView) findViewById2;
        View findViewById3 = pageRangeSelector.findViewById(R.id.start_page_decrement);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        ImageView imageView = (ImageView) findViewById3;
        View findViewById4 = pageRangeSelector.findViewById(R.id.start_page_increment);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        ImageView imageView2 = (ImageView) findViewById4;
        View findViewById5 = pageRangeSelector.findViewById(R.id.end_page);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        pageRangeSelector.toPageView = (MaterialTextView) findViewById5;
        View findViewById6 = pageRangeSelector.findViewById(R.id.end_page_decrement);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        ImageView imageView3 = (ImageView) findViewById6;
        View findViewById7 = pageRangeSelector.findViewById(R.id.end_page_increment);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        ImageView imageView4 = (ImageView) findViewById7;
        View findViewById8 = pageRangeSelector.findViewById(R.id.deleteRange);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        pageRangeSelector.removeButton = (ImageView) findViewById8;
        // Listener index maps to button: 0 and 1 step the start page down and up, 2 and 3 step the
        // end page down and up, and 4 goes on the row's remove button.
        imageView.setOnClickListener(new PageStepListener(pageRangeSelector, 0));
        imageView2.setOnClickListener(new PageStepListener(pageRangeSelector, 1));
        imageView3.setOnClickListener(new PageStepListener(pageRangeSelector, 2));
        imageView4.setOnClickListener(new PageStepListener(pageRangeSelector, 3));
        pageRangeSelector.removeButton.setOnClickListener(new PageStepListener(pageRangeSelector, 4));
        ViewGroup viewGroup = this.rangeContainer;
        // Counts children before the new row is added, so with two rows already present the new
        // one is titled "Range 3".
        pageRangeSelector.setTitleRange("Range " + (viewGroup.getChildCount() + 1));
        pageRangeSelector.setFromPage(1);
        pageRangeSelector.setToPage(i);
        pageRangeSelector.setTotalPages(this.totalPages);
        pageRangeSelector.setDeleteClickListener(new ClickHandler(11, this, pageRangeSelector));
        pageRangeSelector.setOnPageChangeListener(new RangeChangeForwarder(this));
        // The row must be in the container before refreshAdapter, because getPageRanges reads only
        // the container's current children.
        viewGroup.addView(pageRangeSelector);
        refreshAdapter();
    }

    public final void refreshAdapter() {
        PageItemCallback pageItemCallback = this.rangesListener;
        if (pageItemCallback != null) {
            List<PageRange> pageRanges = getPageRanges();
            SplitItemListener splitItemListener = (SplitItemListener) pageItemCallback;
            int kind = splitItemListener.kind;
            SplitPdfPagesActivity activity = splitItemListener.activity;
            // Every listener kind rebuilds the pages adapter from the current ranges
            switch (kind) {
                case 0: {
                    activity.pageRanges = pageRanges;
                    Uri uri = activity.pdfUri;
                    // Without a pdfUri the page list receives a null adapter, so its rows are
                    // cleared rather than built from the new ranges.
                    PdfPagesAdapter adapter = uri != null ? new PdfPagesAdapter(pageRanges, activity, uri) : null;
                    SplitPdfBinding binding = activity.binding;
                    // Throws UninitializedPropertyAccessException if the activity has not yet set
                    // its binding.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.pageList.setAdapter(adapter);
                    break;
                }
                // Does exactly what case 0 does, so the listener's kind has no effect on the
                // result.
                default: {
                    activity.pageRanges = pageRanges;
                    Uri uri = activity.pdfUri;
                    PdfPagesAdapter adapter = uri != null ? new PdfPagesAdapter(pageRanges, activity, uri) : null;
                    SplitPdfBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.pageList.setAdapter(adapter);
                    break;
                }
            }
        }
    }

    /**
     * Returns ranges in on-screen order, skips any child that is not a PageRangeSelector, and
     * returns an empty list when the container is empty.
     */
    public final List<PageRange> getPageRanges() {
        ArrayList arrayList = new ArrayList();
        LinearLayout linearLayout = this.rangeContainer;
        int childCount = linearLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = linearLayout.getChildAt(i);
            if (childAt instanceof PageRangeSelector) {
                PageRangeSelector pageRangeSelector = (PageRangeSelector) childAt;
                String titleRange = pageRangeSelector.getTitleRange();
                // A row whose title is null is reported as "Range" rather than dropped.
                if (titleRange == null) {
                    titleRange = "Range";
                }
                arrayList.add(new PageRange(titleRange, pageRangeSelector.getFromPage(), pageRangeSelector.getToPage()));
            }
        }
        return arrayList;
    }

    public final void setOnPageRangesUpdatedListener(PageItemCallback pageItemCallback) {
        Intrinsics.checkNotNullParameter(pageItemCallback, "listener");
        this.rangesListener = pageItemCallback;
    }

    /**
     * Each call also appends a new row, so calling it twice gives two rows; rows already present
     * keep the total they were built with.
     */
    public final void setTotalPages(int i) {
        this.totalPages = i;
        addRangeView(i);
    }
}
