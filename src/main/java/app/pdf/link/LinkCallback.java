package app.pdf.link;

import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

/**
 * The link handler of a PDFView: a tap on a link opens its address when enabled is set, or goes to
 * the page that it points at.
 */
public class LinkCallback implements LinkHandler {
    public final PDFView view;
    public boolean enabled = true;

    public LinkCallback(PDFView view) {
        this.view = view;
    }
}
