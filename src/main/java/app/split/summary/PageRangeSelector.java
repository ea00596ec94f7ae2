/*
 * One editable page range, fromPage to toPage, within totalPages, with a title and a remove
 * button. Each setter stores its value and mirrors it into the matching text view, so the view
 * fields must be assigned before any setter runs. PageStepListener reads and changes fromPage and
 * toPage, then tells onPageChangeListener. It forwards remove clicks to deleteClickListener.
 */
package app.split.summary;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;

public final class PageRangeSelector extends LinearLayout {
    public int totalPages;
    public int fromPage;
    public int toPage;
    public String titleRange;
    public MaterialTextView fromPageView;
    public MaterialTextView toPageView;
    public TextView titleView;
    public ImageView removeButton;
    /**
     * Set through setOnPageChangeListener. PageStepListener notifies it after each change it makes
     * to fromPage or toPage.
     */
    public PageChangeListener onPageChangeListener;
    public OnClickListener deleteClickListener;

    public PageRangeSelector(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final ImageView getButtonRemove() {
        return removeButton;
    }

    public final void setButtonRemove(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.removeButton = imageView;
    }

    public final void setFromPage(int value) {
        this.fromPage = value;
        fromPageView.setText(String.valueOf(value));
    }

    public final void setToPage(int value) {
        this.toPage = value;
        toPageView.setText(String.valueOf(value));
    }

    public final void setTitleRange(String value) {
        this.titleRange = value;
        titleView.setText(value);
    }

    public final void setOnPageChangeListener(PageChangeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onPageChangeListener = listener;
    }

    /**
     * Also moves toPage to the last page, so the range then ends at the document's end. fromPage
     * is left unchanged.
     */
    public final void setTotalPages(int pages) {
        this.totalPages = pages;
        setToPage(pages);
    }

    public final int getFromPage() {
        return this.fromPage;
    }

    public final int getToPage() {
        return this.toPage;
    }

    public final int getTotalPages() {
        return this.totalPages;
    }

    public final String getTitleRange() {
        return this.titleRange;
    }

    /**
     * PageStepListener's default action calls this listener and throws if it was never set.
     */
    public final void setDeleteClickListener(OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.deleteClickListener = onClickListener;
    }
}
