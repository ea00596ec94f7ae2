/* Stand-in for the office reader library com.documentreader.docxreader (not served): plain code
 * with only the members that the app calls; the document text comes from Apache POI. */
package com.documentreader.docxreader.xs.wp.control;

import com.documentreader.docxreader.xs.system.PagedTextView;

/** The control of a Word or text document. */
public class WPControl extends PagedTextView.Control {
    public WPControl(PagedTextView view) {
        super(view);
    }

    public void showPageView(int index) {
        showPage(index);
    }
}
