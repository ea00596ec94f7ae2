/*
 * A PageChangeListener that only carries a PageRangeView. PageStepListener casts to this type and
 * calls refreshAdapter on rangeView after each page change.
 */
package app.split.summary;

import com.dranoren.digitalsignaturemaker.pdftools.splitpdf.views.PageRangeView;

public final class RangeChangeForwarder implements PageChangeListener {
    public final PageRangeView rangeView;

    public RangeChangeForwarder(PageRangeView pageRangeView) {
        this.rangeView = pageRangeView;
    }
}
