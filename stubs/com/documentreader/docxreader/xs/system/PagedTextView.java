/* Stand-in for the office reader library com.documentreader.docxreader (not served): plain code
 * with only the members that the app calls; the document text comes from Apache POI. */
package com.documentreader.docxreader.xs.system;

import android.content.Context;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/** Shows a document's text one page at a time (a page of a document, a sheet, a slide). */
public class PagedTextView extends ScrollView {
    public final List<String> pages;
    public final TextView textView;
    public int currentPage;

    public PagedTextView(Context context, List<String> pages) {
        super(context);
        this.pages = pages;
        textView = new TextView(context);
        textView.setTextIsSelectable(true);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        addView(textView);
        show(0);
    }

    public final void show(int index) {
        if (index < 0 || index >= pages.size()) {
            return;
        }
        currentPage = index;
        textView.setText(pages.get(index));
        scrollTo(0, 0);
    }

    /** What a reader's control offers on its document: the page count and moving to a page. */
    public static class Control {
        public final PagedTextView view;

        public Control(PagedTextView view) {
            this.view = view;
        }

        public int getPageCount() {
            return view.pages.size();
        }

        public void showPage(int index) {
            view.show(index);
        }
    }
}
