/*
 * Stand-in under the scrambled name that a branch of app.listeners2.ActionRunnable uses for an iText
 * class (served: com.itextpdf:itextpdf); it hands on to iText. A document (iText Document): addElement places an image where its x and y say; endPage starts a new page.
 */
package pdfkit;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Rectangle;

public class PdfDocument2 extends Document {
    public PdfDocument2(Rectangle pageSize) {
        super(pageSize, 0, 0, 0, 0);
    }

    public void addElement(ImageElement element) throws DocumentException {
        element.setAbsolutePosition(element.x, element.y);
        add(element);
    }

    public void endPage() {
        newPage();
    }
}
