package app.annotation.model;

import android.graphics.Color;
import android.graphics.RectF;

import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

import java.util.List;

/**
 * A note (comment) annotation of a page as read from the document: its text, author, creation
 * time, area, colour components (red, green, blue, alpha from 0 to 255) and index on the page.
 * Items sort smallest area first, so the innermost of overlapping notes comes first.
 */
public class AnnotationItem implements Comparable<AnnotationItem> {
    public String text;
    public String creator;
    public String creationDate;
    public RectF rect;
    public List colorComponents;
    public int color;
    public int index;
    public PDFView pdfView;
    public int pageIndex;

    public AnnotationItem(String text, String creator, String creationDate, RectF rect, List colorComponents, int index, PDFView pdfView, int pageIndex) {
        this.text = text;
        this.creator = creator;
        this.creationDate = creationDate;
        this.rect = rect;
        this.colorComponents = colorComponents;
        this.color = Color.argb(component(3), component(0), component(1), component(2));
        this.index = index;
        this.pdfView = pdfView;
        this.pageIndex = pageIndex;
    }

    private int component(int i) {
        return colorComponents.size() > i ? ((Number) colorComponents.get(i)).intValue() : 255;
    }

    private float area() {
        return Math.abs(rect.width() * rect.height());
    }

    @Override
    public int compareTo(AnnotationItem other) {
        return Float.compare(area(), other.area());
    }
}
