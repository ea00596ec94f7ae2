/* Stand-in for the office reader library com.documentreader.docxreader (not served): plain code
 * with only the members that the app calls; the document text comes from Apache POI. */
package com.documentreader.docxreader.xs.pg.control;

import com.documentreader.docxreader.xs.system.PagedTextView;

/** The control of a PowerPoint document: one page a slide. */
public class PGControl extends PagedTextView.Control {
    public PGControl(PagedTextView view) {
        super(view);
    }

    public void showSlidePage(int index) {
        showPage(index);
    }
}
