/*
 * Draws the current page number near the foot of each PDF page as iText finishes that page; a
 * writer picks it up through setPageEvent.
 */
package app.scan4;

import java.util.Arrays;

import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

/**
 * Only onEndPage does any work. The other callbacks are left empty on purpose and must stay harmless.
 */
public final class PdfPageNumberHandler extends PdfPageEventHelper {
    @Override
    public final void onOpenDocument(PdfWriter pdfWriter, Document document) {
    }

    @Override
    public final void onStartPage(PdfWriter pdfWriter, Document document) {
    }

    @Override
    public final void onCloseDocument(PdfWriter pdfWriter, Document document) {
    }

    @Override
    public final void onParagraph(PdfWriter pdfWriter, Document document, float f) {
    }

    @Override
    public final void onGenericTag(PdfWriter pdfWriter, Document document, Rectangle pageSize, String text) {
    }

    @Override
    public final void onParagraphEnd(PdfWriter pdfWriter, Document document, float f) {
    }

    /**
     * Uses the writer's direct content layer, which lies above content added through the document,
     * so the number is drawn over the page's image.
     */
    @Override
    public final void onEndPage(PdfWriter pdfWriter, Document document) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pdfWriter, "pdfWriter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(document, "document");
        PdfContentByte content = pdfWriter.getDirectContent();
        // The page number, 1 for the first page, becomes plain digits through %d; a fresh default
        // Font is made for every page.
        Object[] args = {Integer.valueOf(pdfWriter.getPageNumber())};
        String format = String.format("%d", Arrays.copyOf(args, args.length));
        Font font = new Font();
        // The text is centered on x = 300 and sits at y = 62 points from the bottom edge with no
        // rotation; on A4, 595 points wide, that is 2.5 points right of the page center.
        ColumnText.showTextAligned(content, Element.ALIGN_CENTER, new Phrase(format, font), 300.0f, 62.0f, 0.0f);
    }
}
