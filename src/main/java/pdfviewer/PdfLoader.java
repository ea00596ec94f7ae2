package pdfviewer;

import android.net.Uri;

import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

import editing.DocumentConfigurator;

/**
 * The PDF watermark screen's document load: the viewer's load settings, with the page to open
 * under the name that screen sets; start() loads.
 */
public final class PdfLoader extends DocumentConfigurator {
    public boolean showLoadingSpinner;
    public boolean readOnly;
    public boolean restoreState;
    public boolean measureOnLayout;
    public int selectedPage;

    public PdfLoader(PDFView pdfView, Uri uri) {
        super(pdfView, uri);
    }

    public final void start() {
        defaultPage = selectedPage;
        load();
    }
}
