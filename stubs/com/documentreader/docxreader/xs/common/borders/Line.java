/* Stand-in for the office reader library com.documentreader.docxreader (not served): plain code
 * with only the members that the app calls; the document text comes from Apache POI. */
package com.documentreader.docxreader.xs.common.borders;

import com.documentreader.docxreader.xs.common.bg.BackgroundAndFill;

/** A shape's outline and the fill it is drawn with. */
public class Line {
    private BackgroundAndFill backgroundAndFill;

    public BackgroundAndFill getBackgroundAndFill() {
        return backgroundAndFill;
    }

    public void setBackgroundAndFill(BackgroundAndFill backgroundAndFill) {
        this.backgroundAndFill = backgroundAndFill;
    }
}
