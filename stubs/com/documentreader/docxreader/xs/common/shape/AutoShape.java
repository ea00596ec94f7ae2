/* Stand-in for the office reader library com.documentreader.docxreader (not served): plain code
 * with only the members that the app calls; the document text comes from Apache POI. */
package com.documentreader.docxreader.xs.common.shape;

import com.documentreader.docxreader.xs.common.borders.Line;

/** A drawing shape of a document and its outline. */
public class AutoShape {
    private Line line;

    public Line getLine() {
        return line;
    }

    public void setLine(Line line) {
        this.line = line;
    }
}
