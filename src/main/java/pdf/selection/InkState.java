package pdf.selection;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

import java.util.ArrayList;

/**
 * The free-hand ink stroke being drawn on the viewer: its page, pen colour and width (the ink
 * tool's saved style), the points on the page and the path on screen.
 */
public final class InkState {
    /** The edit state (tool id) of the ink pen; its style is saved under this id. */
    public static final int INK_TOOL = 2131362865;
    public final PDFView pdfView;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int pageIndex;
    public int red, green, blue, alpha = 255;
    public int strokeWidth = 5;
    public Object points = new ArrayList<Point>();
    public Object path = new Path();
    public Object annotationId;

    public InkState(PDFView pdfView) {
        this.pdfView = pdfView;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /** A finger went down: the stroke starts on that page, in the ink tool's saved colour and width. */
    public void startStroke(MotionEvent event) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(pdfView.getContext());
        int color = prefs.getInt(String.valueOf(INK_TOOL), Color.BLACK);
        pageIndex = pdfView.getPageFromEvent(event);
        red = Color.red(color);
        green = Color.green(color);
        blue = Color.blue(color);
        alpha = Color.alpha(color);
        strokeWidth = prefs.getInt(INK_TOOL + "_size", 5);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth * pdfView.getZoom());
        path = new Path();
        points = new ArrayList<Point>();
    }
}
