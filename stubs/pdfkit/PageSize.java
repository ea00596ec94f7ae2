/*
 * Stand-in under the scrambled name that a branch of app.listeners2.ActionRunnable uses for an iText
 * class (served: com.itextpdf:itextpdf); it hands on to iText. A page size (iText Rectangle).
 */
package pdfkit;

import com.itextpdf.text.Rectangle;

public class PageSize extends Rectangle {
    public PageSize(float width, float height) {
        super(width, height);
    }
}
