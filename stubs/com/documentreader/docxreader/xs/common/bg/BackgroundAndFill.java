/* Stand-in for the office reader library com.documentreader.docxreader (not served): plain code
 * with only the members that the app calls; the document text comes from Apache POI. */
package com.documentreader.docxreader.xs.common.bg;

/** How a shape or line is filled: the fill type and its foreground colour (ARGB). */
public class BackgroundAndFill {
    private byte fillType;
    private int foregroundColor;

    public byte getFillType() {
        return fillType;
    }

    public void setFillType(byte fillType) {
        this.fillType = fillType;
    }

    public int getForegroundColor() {
        return foregroundColor;
    }

    public void setForegroundColor(int foregroundColor) {
        this.foregroundColor = foregroundColor;
    }
}
