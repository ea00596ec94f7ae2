/* Stand-in for the office reader library com.documentreader.docxreader (not served): plain code
 * with only the members that the app calls; the document text comes from Apache POI. */
package com.documentreader.docxreader.xs.common.autoshape;

import android.graphics.Path;

import com.documentreader.docxreader.xs.common.bg.BackgroundAndFill;
import com.documentreader.docxreader.xs.common.borders.Line;

/** One path of a shape, with the outline and fill it is drawn with. */
public class ExtendPath {
    private Path path;
    private Line line;
    private BackgroundAndFill backgroundAndFill;

    public Path getPath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public Line getLine() {
        return line;
    }

    public void setLine(Line line) {
        this.line = line;
    }

    public BackgroundAndFill getBackgroundAndFill() {
        return backgroundAndFill;
    }

    public void setBackgroundAndFill(BackgroundAndFill backgroundAndFill) {
        this.backgroundAndFill = backgroundAndFill;
    }
}
