package pdfmodel;

import android.graphics.RectF;

/**
 * A link on a page: its area in page coordinates and either a target page or a URI.
 */
public class LinkEntry {
    public RectF rect;
    public Integer pageIndex;
    public String uri;
}
