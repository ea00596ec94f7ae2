package app.split;

import com.dranoren.digitalsignaturemaker.pdftools.splitpdf.SplitPdfPagesActivity;

/**
 * Keeps the item position and the owning activity for the page item callbacks.
 */
public final class SplitItemListener implements PageItemCallback, PageItemSelectionListener {
    public final int position;
    public final SplitPdfPagesActivity activity;

    public SplitItemListener(SplitPdfPagesActivity activity, int i) {
        this.position = i;
        this.activity = activity;
    }
}
