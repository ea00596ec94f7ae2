/*
 * Splits pages 1..upperLimit into consecutive ranges of currentNumber pages each. It shows the
 * chosen size and passes the fresh list of PageRange objects to onPageRangeChanged after each
 * change to the size or the limit. PageRangeStepListener drives the size through the static
 * increment and decrement methods. getPageRanges rebuilds the same partition on demand without
 * notifying anyone.
 */
package app.split.summary;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.model.PageRange;
import kotlin.jvm.functions.Function1;

public final class PageRangeCounter extends LinearLayout {
    public TextView labelView;

    public TextView currentNumberView;

    public int currentNumber = 1;  // The number each range should have mapped
    public int upperLimit;    // The max upper bound
    public Function1 onPageRangeChanged;

    public PageRangeCounter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Values outside 1..upperLimit are silently ignored. A valid value updates the visible number
     * and re-dispatches the ranges.
     */
    private void setCurrentNumber(int i) {
        if (1 <= i && i <= upperLimit) {
            this.currentNumber = i;
            this.currentNumberView.setText(String.valueOf(i));
            dispatchPageRanges();
        }
    }

    /**
     * Example: with upperLimit 10 and currentNumber 4, the list is Range 1 (1-4), Range 2 (5-8)
     * and Range 3 (9-10), with the last range trimmed to the limit. An upperLimit below 1 gives an
     * empty list. The loop moves forward only while currentNumber is at least 1, which the default
     * value and the bounds in decrement keep.
     */
    public final void dispatchPageRanges() {
        List ranges = new ArrayList<>();
        int index = 1;
        for (int start = 1; start <= upperLimit; index++) {
            int end = Math.min(start + currentNumber - 1, upperLimit);
            ranges.add(new PageRange("Range " + index, start, end));
            start = end + 1;
        }

        Function1 onPageRangeChanged = this.onPageRangeChanged;
        if (onPageRangeChanged != null) {
            onPageRangeChanged.invoke(ranges);
        }
    }

    /**
     * currentNumber is not adjusted here. If it exceeds the new limit, the whole document becomes
     * a single range.
     */
    public final void setUpperLimit(int i) {
        upperLimit = i;
        dispatchPageRanges();
    }

    public final void setLabelTextView(String label) {
        Intrinsics.checkNotNullParameter(label, "label");
        labelView.setText(label);
    }

    /**
     * Produces the same partition as dispatchPageRanges, with the same "Range n" titles, but only
     * returns it.
     */
    public final List<PageRange> getPageRanges() {
        List<PageRange> pageRanges = new ArrayList<>();
        int pageIndex = 1;
        int rangeStart = 1;

        while (rangeStart <= upperLimit) {
            int rangeEnd = Math.min(rangeStart + currentNumber - 1, upperLimit);
            pageRanges.add(new PageRange("Range " + pageIndex, rangeStart, rangeEnd));
            rangeStart = rangeEnd + 1;
            pageIndex++;
        }

        return pageRanges;
    }

    public final void setOnPageRangeChanged(Function1 function1) {
        this.onPageRangeChanged = function1;
    }

    public final int getUpperLimit() {
        return this.upperLimit;
    }

    public final Function1 getOnPageRangeChanged() {
        return this.onPageRangeChanged;
    }

    /**
     * Stops at upperLimit. The field is set first, then setCurrentNumber repeats the assignment,
     * refreshes the label and dispatches.
     */
    public static final void increment(PageRangeCounter this$0) {
        Intrinsics.checkNotNullParameter(this$0, "");
        int i = this$0.currentNumber;
        if (i < this$0.upperLimit) {
            this$0.currentNumber = i + 1;
            this$0.setCurrentNumber(i + 1);
        }
    }

    /**
     * Stops at 1, so the range size never drops to zero.
     */
    public static final void decrement(PageRangeCounter this$0) {
        Intrinsics.checkNotNullParameter(this$0, "");
        int i = this$0.currentNumber;
        if (i > 1) {
            this$0.currentNumber = i - 1;
            this$0.setCurrentNumber(i - 1);
        }
    }
}
