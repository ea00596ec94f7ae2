package pdf.selection;

import android.graphics.RectF;

import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

import java.util.ArrayList;

/**
 * An ink annotation on a page of a PDFView: its stroke points, colour, width, bounds and name,
 * kept so the stroke can be drawn again on redo.
 */
public final class AnnotationDraft {
    public ArrayList points;
    public boolean found;
    public int pageIndex;
    public PDFView view;
    public int red;
    public int green;
    public int blue;
    public int alpha;
    public int strokeWidth;
    public RectF bounds;
    public String id;
}
