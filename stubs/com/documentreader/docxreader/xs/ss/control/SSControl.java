/* Stand-in for the office reader library com.documentreader.docxreader (not served): plain code
 * with only the members that the app calls; the document text comes from Apache POI. */
package com.documentreader.docxreader.xs.ss.control;

import com.documentreader.docxreader.xs.system.PagedTextView;

/** The control of an Excel workbook: one page a sheet. */
public class SSControl extends PagedTextView.Control {
    public SSControl(PagedTextView view) {
        super(view);
    }
}
