package app.split;

import com.dranoren.digitalsignaturemaker.pdftools.splitpdf.SplitPdfPagesActivity;

/**
 * Keeps the listener kind and the owning activity for the page item callbacks.
 */
public final class SplitItemListener implements PageItemCallback, PageItemSelectionListener {
    public final int kind;
    public final SplitPdfPagesActivity activity;

    public SplitItemListener(SplitPdfPagesActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }
}
