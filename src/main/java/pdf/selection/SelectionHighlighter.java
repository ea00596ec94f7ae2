/*
 * Turns a character range on one PDF page into one box per text line, and uses those boxes in two
 * ways. drawSelection paints them on the view's canvas with drag handles, or, while annotating, as
 * tool-coloured bands with a magnified preview. addHighlightAnnotation writes them into a pdfium
 * annotation as quad points and an appearance stream. Both read the page and the start and end
 * indices from the view's touch listener, and both build their boxes through getSelectionRects,
 * which groups character boxes with overlapsLine and mergeRects. Page text is fetched once per
 * page into the view's pageTextCache and reused by getSelectedText.
 */
package pdf.selection;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;

import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;
import com.garvatro.android.pdfreader.pdfium.util.SizeF;

import app.pdf.touch.PdfDocument2;
import app.pdf.touch.PdfTouchListener;
import app.shapes.ShapeHelper;
import app.dispatch4.ComponentDispatcher;
import app.markup.SignatureLink;
import history.ActionHistory;
import history.EditAction;
import history.PageState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

/**
 * Keeps what the last drawing or annotation pass produced (line boxes, handle centres, handle
 * size) in public fields, so these hold the results of the most recent call and stay at their
 * initial values until then.
 */
public final class SelectionHighlighter {
    /**
     * Shared paint whose colour is reset for every box drawn, so after drawSelection it holds
     * whatever colour the last box used; addHighlightAnnotation never touches it.
     */
    public final Paint highlightPaint;
    public final PDFView pdfView;
    /**
     * Source of the per-tool colours, read with the tool's numeric id turned into a string as the
     * key and a resource colour as the default.
     */
    public final SharedPreferences preferences;

    /**
     * Line boxes of the last annotation written by addHighlightAnnotation, in page coordinates;
     * null until that method runs.
     */
    public ArrayList lineRects;
    /**
     * Touch centre of the end handle, set only by drawSelection when it draws handles and
     * otherwise left at its last value.
     */
    public Point endHandle = null;
    /**
     * Screen area the magnifier step of drawSelection copies and enlarges; it starts as a
     * zero-sized rectangle and is only read in this class.
     */
    public RectF selectionBounds = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
    /**
     * Width and height of each handle in pixels, 40 times the zoom, kept from the last
     * drawSelection call that drew handles.
     */
    public int handleSize = 0;
    public Point startHandle = null;
    /** The area around the last touch that a markup tool acts on. */
    public RectF touchBounds;


    /**
     * Takes the view it draws into and reads from; the touch listener, the page file and the text
     * cache all come from this view.
     */
    public SelectionHighlighter(PDFView pdfView) {
        this.pdfView = pdfView;
        highlightPaint = new Paint();
        preferences = PreferenceManager.getDefaultSharedPreferences(pdfView.getContext());
    }

    // Combines two boxes into one; with z2 the horizontal extent of the first box is kept.
    public static PdfiumCore.RectangleF mergeRects(PdfiumCore.RectangleF r, PdfiumCore.RectangleF r2, boolean z, boolean z2) {
        PdfiumCore.RectangleF rectangleF = new PdfiumCore.RectangleF();
        // Without z2 the horizontal span is the union: lefts 10 and 30 with rights 20 and 50 give
        // 10 to 50.
        if (!z2) {
            rectangleF.left = Math.min(r2.left, r.left);
            rectangleF.right = Math.max(r.right, r2.right);
        } else {
            rectangleF.left = r.left;
            rectangleF.right = r.right;
        }
        // Page boxes have top above bottom, so top minus bottom is each box's height.
        float f = r.top;
        float f2 = r.bottom;
        float f3 = f - f2;
        float f4 = r2.top;
        float f5 = r2.bottom;
        float f6 = f4 - f5;
        // The alignment test needs z, both heights at least 1, and each height at least 0.45 of
        // the other; heights 10 and 4 give 0.4, so such boxes fall through to the plain union
        // below.
        if (z && !(f6 < 1.0f) && !(f3 < 1.0f) && !(((double) (f6 / f3)) < 0.45d) && !(((double) (f3 / f6)) < 0.45d)) {
            double d = 0.6d;
            // When the bottoms differ by no more than 0.6 of either height, the result is the band
            // both boxes share: tops 20 and 21 with bottoms 10 and 11 give top 20 and bottom 11.
            if (!(((double) (Math.abs(f2 - f5) / f3)) > d) && !(((double) (Math.abs(r.bottom - r2.bottom) / f6)) > d)) {
                rectangleF.top = Math.min(r.top, r2.top);
                rectangleF.bottom = Math.max(r.bottom, r2.bottom);
            } else {
                // With bottoms far apart, the result takes the smaller bottom and the smaller top.
                rectangleF.bottom = Math.min(r.bottom, r2.bottom);
                rectangleF.top = Math.min(r.top, r2.top);
            }
        } else {
            // Default case: the vertical union, with the larger top and the smaller bottom.
            rectangleF.top = Math.max(f, f4);
            rectangleF.bottom = Math.min(r.bottom, r2.bottom);
        }
        return rectangleF;
    }

    /**
     * True when either box sits clearly above the other; getSelectionRects reads true as a
     * different line and false as the same line.
     */
    public static boolean overlapsLine(PdfiumCore.RectangleF r, PdfiumCore.RectangleF r2) {
        return isLineBelow(r, r2) || isLineBelow(r2, r);
    }

    public static boolean isLineBelow(PdfiumCore.RectangleF r, PdfiumCore.RectangleF r2) {
        float f = r.bottom;
        float f2 = r2.bottom;
        // A box whose vertical span lies inside the other's (higher bottom and lower top) is never
        // counted as offset, so a small glyph inside a tall one stays on its line.
        if (f > f2 && r.top < r2.top) {
            return false;
        }
        float f3 = r.top;
        float f4 = r.bottom;
        // Otherwise true when r's bottom is higher by more than 0.6 of the taller height, or lies
        // above r2's top. With r from 20 to 30 and r2 from 8 to 18 the ratio is 12/10 = 1.2, so
        // true; with r2 from 15 to 27 it is 5/12 and false.
        return (Math.abs(f4 - f2) / Math.max(f3 - f4, r2.top - f2) > 0.6f && f > f2) || f > r2.top;
    }


    // Builds the annotation's appearance stream: i5 == 1 strikes the text through, i5 == 2 underlines it.
    public final void addHighlightAnnotation(long j, int i, int i2, int i3, int i4, int i5) {
        // The stream starts by applying the graphics state named GS and setting the stroke colour
        // from the 0 to 255 components divided by 255, so 255, 128, 0 becomes 1.0 0.5019608 0.0.
        StringBuilder sb = new StringBuilder("/GS gs " + (i2 / 255.0f) + " " + (i3 / 255.0f) + " " + (i4 / 255.0f) + " RG");
        PDFView pDFView = this.pdfView;
        PdfTouchListener pdfTouchListener = pDFView.touchListener;
        int i6 = (int) pdfTouchListener.selectionStart;
        // Boxes are built with the alignment test on, from the listener's start index and a count
        // of end minus start.
        ArrayList selectionRects = getSelectionRects(i, i6, ((int) pdfTouchListener.selectionEnd) - i6, true);
        lineRects = selectionRects;
        // With an empty selection nothing is written, recorded or redrawn.
        if (!selectionRects.isEmpty()) {
            // The annotation rectangle starts as the first line box and grows to the union of all
            // the boxes inside the loop.
            RectF rectF = new RectF(((PdfiumCore.RectangleF) lineRects.get(0)).left, ((PdfiumCore.RectangleF) lineRects.get(0)).top, ((PdfiumCore.RectangleF) lineRects.get(0)).right, ((PdfiumCore.RectangleF) lineRects.get(0)).bottom);
            // A positive existing quad-point count makes every line append; otherwise the first
            // line sets the quads and the count increment makes the rest append.
            int quadPointCount = pDFView.pdfFile.pdfiumCore.getAnnotQuadPointsCount(j);
            float f = 0.0f;
            for (PdfiumCore.RectangleF rectangleF2 : (ArrayList<PdfiumCore.RectangleF>) lineRects) {
                // Stroke width is 15 percent of the line height with a floor of 0.7: height 12
                // gives 1.8, height 4 gives 0.7.
                f = Math.max(0.7f, (rectangleF2.top - rectangleF2.bottom) * 0.15f);
                String.format("%.3f", f);
                RectF rectF2 = rectF;
                rectF = new RectF(Math.min(rectangleF2.left, rectF2.left), Math.max(rectangleF2.top, rectF2.top), Math.max(rectangleF2.right, rectF2.right), Math.min(rectangleF2.bottom, rectF2.bottom));
                String format = String.format(Locale.US, "%.3f", f);
                String str = "";
                // Strike-through draws a horizontal line across the box's vertical middle using
                // the PDF operators w, m, l and S.
                if (i5 == 1) {
                    String format2 = String.format(Locale.US, "%.3f", (rectangleF2.top + rectangleF2.bottom) / 2.0f);
                    StringBuilder sb2 = new StringBuilder("\n");
                    sb2.append(f);
                    sb2.append(" w ");
                    sb2.append(String.format(Locale.US, "%.3f", rectangleF2.left));
                    sb2.append(" ");
                    sb2.append(format2);
                    sb2.append(" m ");
                    sb2.append(String.format(Locale.US, "%.3f", rectangleF2.right));
                    sb2.append(" ");
                    sb2.append(format2);
                    sb2.append(" l S");
                    str = sb2.toString();
                }
                // Underline puts the line one stroke width below the box bottom: bottom 100 with
                // width 1.8 gives 98.2.
                if (i5 == 2) {
                    String format3 = String.format(Locale.US, "%.3f", rectangleF2.bottom - f);
                    str = ShapeHelper.concatThree("\n", format, " w ").append(String.format(Locale.US, "%.3f", rectangleF2.left)).append(" ")
                            .append(format3).append(" m ").append(String.format(Locale.US, "%.3f", rectangleF2.right)).append(" ")
                            .append(format3).append(" l S").toString();
                }
                // Any other style value adds no stroke, leaving only the quad points and the
                // colour prefix in the stream.
                sb.append(str);
                if (quadPointCount <= 0) {
                    PdfDocument2 pdfDocument2 = pDFView.pdfFile;
                    pdfDocument2.pdfiumCore.setAnnotQuadPoints(j, rectangleF2.left, rectangleF2.top, rectangleF2.right, rectangleF2.bottom);
                    quadPointCount++;
                } else {
                    PdfDocument2 pdfDocument22 = pDFView.pdfFile;
                    pdfDocument22.pdfiumCore.appendAnnotQuadPoints(j, rectangleF2.left, rectangleF2.top, rectangleF2.right, rectangleF2.bottom);
                }
            }
            if (i5 == 2) {
                // Extends the rectangle downward by twice the last line's stroke width, so the
                // underline drawn below the boxes falls inside it.
                rectF.bottom -= f * 2.0f;
            }
            PdfDocument2 pdfDocument23 = pDFView.pdfFile;
            // A fresh random name identifies this annotation, and the same name goes into the
            // history entry.
            String uuid = UUID.randomUUID().toString();
            pdfDocument23.setAnnotationName(j, uuid);
            pDFView.pdfFile.pdfiumCore.getAnnotColor(i2, i3, i4, j);
            pDFView.pdfFile.setAnnotationRect(j, rectF.left, rectF.top, rectF.right, rectF.bottom);
            // After the appearance is set, the page is reloaded and the changed area redrawn so
            // the mark shows at once.
            pDFView.pdfFile.pdfiumCore.setAp(j, sb.toString());
            pDFView.pdfFile.reloadPage(i);
            pDFView.redrawArea(i, rectF);
            pDFView.magnifier.refresh();
            // The history entry carries the union rectangle, the page, and a link holding this
            // highlighter, the page, the name and the style.
            ActionHistory actionHistory = pDFView.history;
            ((PageState) actionHistory).addAction(new EditAction(rectF, new SignatureLink(this, i, uuid, i5), new ComponentDispatcher(this, 6), i));
        }
    }

    /**
     * Reads a page's full text once and stores it in the view's cache, and later calls for that
     * page return the stored string. When no file is loaded, the empty string is what gets stored
     * for that page.
     */
    public final String getPageText(int i) {
        PDFView pDFView = this.pdfView;
        if (!pDFView.pageTextCache.containsKey(Integer.valueOf(i))) {
            HashMap pageTextCache = pDFView.pageTextCache;
            Integer page = Integer.valueOf(i);
            PdfDocument2 pdfDocument2 = pDFView.pdfFile;
            String text;
            if (pdfDocument2 != null) {
                // The page is prepared before its character count and text are read from pdfium.
                pDFView.prepareForPage(i);
                int count = (int) pdfDocument2.pdfiumCore.textCountChars(pdfDocument2.pdfDocument, i);
                text = pdfDocument2.pdfiumCore.textGetText(pdfDocument2.pdfDocument, i, 0, count);
            } else {
                text = "";
            }
            pageTextCache.put(page, text);
        }
        return (String) pDFView.pageTextCache.get(Integer.valueOf(i));
    }

    /**
     * Returns the text between the listener's start and end indices, or the empty string when the
     * page or either index is negative.
     */
    public final String getSelectedText() {
        PDFView pDFView = this.pdfView;
        PdfTouchListener pdfTouchListener = pDFView.touchListener;
        int i = pdfTouchListener.page;
        if (i >= 0 && pdfTouchListener.selectionStart >= 0 && pdfTouchListener.selectionEnd >= 0) {
            try {
                return getPageText(i).substring((int) pDFView.touchListener.selectionStart, (int) pDFView.touchListener.selectionEnd);
            } catch (Exception e) {
                try {
                    return getPageText(pDFView.touchListener.page).substring((int) pDFView.touchListener.selectionStart);
                } catch (Exception e2) {
                    // As a last resort, asks pdfium directly for end minus start characters
                    // beginning at the start index.
                    PdfDocument2 pdfDocument2 = pDFView.pdfFile;
                    PdfTouchListener pdfTouchListener2 = pDFView.touchListener;
                    int i2 = pdfTouchListener2.page;
                    int i3 = (int) pdfTouchListener2.selectionStart;
                    return pdfDocument2.pdfiumCore.textGetText(pdfDocument2.pdfDocument, i2, i3, ((int) pdfTouchListener2.selectionEnd) - i3);
                }
            }
        }
        return "";
    }

    /**
     * Groups the i3 characters starting at index i2 on page i into one box per line, then adjusts
     * the first and last boxes using their neighbouring characters; z switches on the alignment
     * test in mergeRects.
     */
    public final ArrayList getSelectionRects(int i, int i2, int i3, boolean z) {
        ArrayList arrayList = new ArrayList();
        int i4 = i2 + i3;
        float f = 0.0f;
        int i5 = i2;
        // This outer loop handles one character per pass through the continue below; only after
        // the last index does it fall through to the remaining steps, which therefore run once.
        while (true) {
            PDFView pDFView = this.pdfView;
            try {
                if (i5 < i4) {
                    PdfDocument2 pdfDocument2 = pDFView.pdfFile;
                    // A character without a box is skipped but still counted.
                    PdfiumCore.RectangleF charBox = pdfDocument2.pdfiumCore.getCharRect(i, i5, pdfDocument2.pdfDocument);
                    if (charBox != null) {
                        // Tracks the tallest character height across the whole range; the step
                        // below gives every line that height.
                        float f2 = charBox.top - charBox.bottom;
                        if (f2 > f) {
                            f = f2;
                        }
                        // A box on a different line from the last entry starts a new entry, and
                        // one on the same line is merged into it. The character's own box object
                        // is stored and later changed in place. Characters 0 to 5 on one line and
                        // 6 to 9 on the next give two entries.
                        if (arrayList.isEmpty() || overlapsLine((PdfiumCore.RectangleF) arrayList.get(arrayList.size() - 1), charBox)) {
                            arrayList.add(charBox);
                        } else {
                            arrayList.set(arrayList.size() - 1, mergeRects((PdfiumCore.RectangleF) arrayList.get(arrayList.size() - 1), charBox, z, false));
                        }
                    }
                    i5++;
                    continue;
                }
                // Give every line the height of the tallest character
                for (int i6 = 0; i6 < arrayList.size(); i6++) {
                    PdfiumCore.RectangleF rectangleF5 = (PdfiumCore.RectangleF) arrayList.get(i6);
                    rectangleF5.bottom = rectangleF5.top - f;
                    arrayList.set(i6, rectangleF5);
                }
            } catch (Exception e) {
            }
            // An exception during collection lands here with the boxes gathered so far and skips
            // the height step; if no boxes were gathered, the empty list is returned.
            if (arrayList.isEmpty()) {
                return arrayList;
            }
            float f3 = ((PdfiumCore.RectangleF) arrayList.get(0)).top;
            float f4 = ((PdfiumCore.RectangleF) arrayList.get(0)).bottom;
            // Starts at the last selected character: the first readable box becomes the end box,
            // and the next character is merged in if it shares that line, after which the search
            // stops.
            int i7 = i4 - 1;
            new ArrayList();
            PdfiumCore.RectangleF rectangleF2 = null;
            PdfiumCore.RectangleF rectangleF4 = null;
            // Box of the text at the end of the selection
            while (true) {
                // If the index is already past the page text, the end box is a new, empty box.
                if (i7 >= getPageText(i).length()) {
                    if (rectangleF4 == null) {
                        rectangleF4 = new PdfiumCore.RectangleF();
                    }
                    break;
                }
                try {
                    new PdfiumCore(pDFView.getContext());
                    new PdfiumCore.RectangleF();
                    PdfDocument2 pdfDocument22 = pDFView.pdfFile;
                    PdfiumCore.RectangleF charBox2 = pdfDocument22.pdfiumCore.getCharRect(i, i7, pdfDocument22.pdfDocument);
                    new PdfiumCore(pDFView.getContext());
                    PdfiumCore.RectangleF rectangleF6 = new PdfiumCore.RectangleF();
                    rectangleF6.left = charBox2.left;
                    rectangleF6.top = charBox2.top;
                    rectangleF6.right = charBox2.right;
                    rectangleF6.bottom = charBox2.bottom;
                    if (rectangleF4 != null && !overlapsLine(rectangleF4, charBox2)) {
                        rectangleF4 = mergeRects(rectangleF4, charBox2, z, false);
                        i7++;
                    }
                    if (rectangleF4 == null) {
                        i7++;
                        rectangleF4 = rectangleF6;
                        continue;
                    }
                } catch (Exception e2) {
                    // A failing lookup, such as a character without a box, moves on to the next
                    // index.
                    i7++;
                    continue;
                }
                break;
            }
            // Starts one character after the first selected one and walks backward: that
            // character's box becomes the start box, and the first selected character is merged in
            // if it shares the line. With a selection starting at index 0, the walk stops before
            // reading index 0.
            int i8 = i2 + 1;
            new ArrayList();
            // Box of the text at the start of the selection
            while (true) {
                if (i8 <= 0) {
                    if (rectangleF2 == null) {
                        rectangleF2 = new PdfiumCore.RectangleF();
                    }
                    break;
                }
                try {
                    new PdfiumCore.RectangleF();
                    PdfDocument2 pdfDocument23 = pDFView.pdfFile;
                    PdfiumCore.RectangleF charBox3 = pdfDocument23.pdfiumCore.getCharRect(i, i8, pdfDocument23.pdfDocument);
                    PdfiumCore.RectangleF rectangleF8 = new PdfiumCore.RectangleF();
                    rectangleF8.left = charBox3.left;
                    rectangleF8.top = charBox3.top;
                    rectangleF8.right = charBox3.right;
                    rectangleF8.bottom = charBox3.bottom;
                    if (rectangleF2 != null && !overlapsLine(charBox3, rectangleF2)) {
                        rectangleF2 = mergeRects(charBox3, rectangleF2, z, false);
                        i8--;
                    }
                    if (rectangleF2 == null) {
                        i8--;
                        rectangleF2 = rectangleF8;
                        continue;
                    }
                } catch (Exception e3) {
                    i8--;
                    continue;
                }
                break;
            }
            // When the start box shares the first line, it changes only that line's vertical
            // extent, because the true z2 flag keeps the line's own left and right.
            if (!overlapsLine(rectangleF2, (PdfiumCore.RectangleF) arrayList.get(0))) {
                arrayList.set(0, mergeRects((PdfiumCore.RectangleF) arrayList.get(0), rectangleF2, z, true));
            }
            float f5 = ((PdfiumCore.RectangleF) ShapeHelper.getFromEnd(arrayList, 1)).top;
            float f6 = ((PdfiumCore.RectangleF) ShapeHelper.getFromEnd(arrayList, 1)).bottom;
            // In the same way, the end box can change only the last line's vertical extent.
            if (!overlapsLine((PdfiumCore.RectangleF) ShapeHelper.getFromEnd(arrayList, 1), rectangleF4)) {
                arrayList.set(arrayList.size() - 1, mergeRects((PdfiumCore.RectangleF) ShapeHelper.getFromEnd(arrayList, 1), rectangleF4, z, true));
            }
            return arrayList;
        }
    }

    /**
     * Paints the current selection: highlight boxes and two handles in normal mode, or
     * tool-coloured bands and a magnified preview while annotating. Nothing is drawn while the
     * page or either index is negative.
     */
    public final void drawSelection(Canvas canvas) {
        boolean z;
        PDFView pDFView = this.pdfView;
        PdfTouchListener pdfTouchListener = pDFView.touchListener;
        if (pdfTouchListener.page >= 0 && pdfTouchListener.selectionStart >= 0 && pdfTouchListener.selectionEnd >= 0) {
            // The alignment test is used only in state mode 1 with one of the two edit states that
            // the loop below draws as a band under the text or through its middle.
            if (pDFView.getStateMode() == 1 && (this.pdfView.getEditState() == 2131363069 || this.pdfView.getEditState() == 2131364395)) {
                z = true;
            } else {
                z = false;
            }
            PdfTouchListener pdfTouchListener2 = this.pdfView.touchListener;
            int start = (int) pdfTouchListener2.selectionStart;
            ArrayList selectionRects = getSelectionRects(pdfTouchListener2.page, start, (int) (pdfTouchListener2.selectionEnd - start), z);
            canvas.save();
            char[] charArray = getSelectedText().toCharArray();
            int length = charArray.length;
            // Arabic or Hebrew text mirrors the selection handles
            boolean isRtl;
            int i3 = 0;
            while (true) {
                if (i3 >= length) {
                    isRtl = false;
                    break;
                }
                char c = charArray[i3];
                if (Character.UnicodeBlock.of(c) == Character.UnicodeBlock.ARABIC || Character.UnicodeBlock.of(c) == Character.UnicodeBlock.HEBREW) {
                    isRtl = true;
                    break;
                }
                i3++;
            }
            // Sums the unscaled heights of all pages before the selection's page: two earlier
            // pages of height 800 give 1600.
            int i2 = 0;
            int i4 = 0;
            PDFView pDFView2;
            while (true) {
                pDFView2 = this.pdfView;
                if (i4 >= pDFView2.touchListener.page) {
                    break;
                }
                i2 = (int) (i2 + pDFView2.pdfFile.getPageSize(i4).height);
                i4++;
            }
            // Adds one spacing per earlier page, then scales by zoom: spacing 10 on page 2 gives
            // 1620, and at zoom 1.5 the offset is 2430.
            float f1 = i2 > 0 ? i2 + pDFView2.getSpacingPx() * this.pdfView.touchListener.page : i2;
            int pagesOffset = (int) (this.pdfView.getZoom() * f1);
            new Rect();
            ArrayList arrayList = new ArrayList();
            Point point = null;
            Point point2 = null;
            for (PdfiumCore.RectangleF rectangleF : (ArrayList<PdfiumCore.RectangleF>) selectionRects) {
                PDFView pDFView3 = this.pdfView;
                float m = pDFView3.getPageScale(pDFView3.currentPage);
                PDFView pDFView4 = this.pdfView;
                // Each box goes through the view's scaleRect with the scroll offset plus the page
                // offset, the page height divided by the page scale, and the zoom times that
                // scale.
                pDFView4.scaleRect(rectangleF, ((int) pDFView4.currentYOffset) + pagesOffset, pDFView4.pdfFile.getPageSize(pDFView4.touchListener.page).height / m, this.pdfView.getZoom() * m, false);
                PDFView pDFView5 = this.pdfView;
                int offsetX;
                int offsetY;
                // In a vertical layout the page offset runs along y and the secondary offset along
                // x; a horizontal layout swaps the two.
                if (pDFView5.vertical) {
                    PdfDocument2 pdfDocument2 = pDFView5.pdfFile;
                    int i6 = pDFView5.touchListener.page;
                    offsetX = (int) pdfDocument2.getSecondaryPageOffset(pDFView5.getZoom(), i6);
                    PDFView pDFView6 = this.pdfView;
                    PdfDocument2 pdfDocument22 = pDFView6.pdfFile;
                    int i7 = pDFView6.touchListener.page;
                    offsetY = (int) pdfDocument22.getPageOffset(pDFView6.getZoom(), i7);
                } else {
                    PdfDocument2 pdfDocument23 = pDFView5.pdfFile;
                    int i8 = pDFView5.touchListener.page;
                    offsetY = (int) pdfDocument23.getSecondaryPageOffset(pDFView5.getZoom(), i8);
                    PDFView pDFView7 = this.pdfView;
                    PdfDocument2 pdfDocument24 = pDFView7.pdfFile;
                    int i9 = pDFView7.touchListener.page;
                    offsetX = (int) pdfDocument24.getPageOffset(pDFView7.getZoom(), i9);
                }
                PDFView pDFView8 = this.pdfView;
                PdfDocument2 pdfDocument25 = pDFView8.pdfFile;
                int i10 = pDFView8.touchListener.page;
                SizeF pageSize = pdfDocument25.getScaledPageSize(pDFView8.getZoom(), i10);
                PDFView pDFView9 = this.pdfView;
                PdfDocument2 pdfDocument26 = pDFView9.pdfFile;
                int i11 = pDFView9.touchListener.page;
                // The page's screen origin is its offset plus the current scroll, and its size is
                // the zoomed page size, which yields the box in view pixels.
                RectF deviceRect = pdfDocument26.mapRectToDevice(i11, offsetX + ((int) pDFView9.getCurrentXOffset()), offsetY + ((int) this.pdfView.getCurrentYOffset()), (int) pageSize.width, (int) pageSize.height, new RectF(rectangleF.left, rectangleF.top, rectangleF.right, rectangleF.bottom));
                Rect rect2 = new Rect((int) deviceRect.left, (int) deviceRect.top, (int) deviceRect.right, (int) deviceRect.bottom);
                // The start point is the bottom-left of the first box and the end point the
                // bottom-right of the last box; right-to-left text swaps left and right.
                if (point == null) {
                    point = new Point(isRtl ? rect2.right : rect2.left, rect2.bottom);
                }
                point2 = new Point(isRtl ? rect2.left : rect2.right, rect2.bottom);
                if (this.pdfView.isAnnotating()) {
                    if (this.pdfView.getEditState() == 2131363387) {
                        int i12 = this.preferences.getInt(String.valueOf(2131363388), this.pdfView.getContext().getResources().getColor(2131099949));
                        // Flip the top alpha bit so the highlight is drawn translucent
                        this.highlightPaint.setColor(i12 != -16777216 ? i12 - Integer.MIN_VALUE : i12);
                    }
                    // Band thickness is the largest of 0.7 times the ratio of screen left to page
                    // left, 15 percent of the box's screen height, and 3 pixels; a 40 pixel tall
                    // box gives at least 6.
                    int max = Math.max((int) Math.max(((float) rect2.left) / rectangleF.left * 0.7f, ((float) Math.abs(rect2.top - rect2.bottom)) * 0.15f), 3);
                    if (this.pdfView.getEditState() == 2131364395) {
                        this.highlightPaint.setColor(this.preferences.getInt(String.valueOf(2131364396), this.pdfView.getContext().getResources().getColor(2131099725)));
                        // This state draws the band one thickness below the text, from bottom plus
                        // the thickness to bottom plus twice it.
                        rect2.set(rect2.left, rect2.bottom + max, rect2.right, (max * 2) + rect2.bottom);
                    }
                    if (this.pdfView.getEditState() == 2131363069) {
                        this.highlightPaint.setColor(this.preferences.getInt(String.valueOf(2131363070), this.pdfView.getContext().getResources().getColor(2131100727)));
                        // This state centres the band on the box's middle; with thickness 7 the
                        // integer half is 3, so the band is 6 pixels tall.
                        int i13 = (rect2.bottom + rect2.top) / 2;
                        int i15 = max / 2;
                        rect2.set(rect2.left, i13 - i15, rect2.right, i13 + i15);
                    }
                    // Bands are collected in screen coordinates so the magnifier can paint them
                    // onto its copy.
                    arrayList.add(new RectF(rect2.left, rect2.top, rect2.right, rect2.bottom));
                } else {
                    // Outside annotation, every box uses one fixed resource colour at full box
                    // size.
                    this.highlightPaint.setColor(this.pdfView.getContext().getResources().getColor(2131100393));
                }
                canvas.drawRect(rect2, this.highlightPaint);
            }
            if (this.pdfView.isAnnotating()) {
                PDFView pDFView10 = this.pdfView;
                MagnifierView magnifierView = pDFView10.magnifier;
                RectF rectF = this.selectionBounds;
                Paint paint = this.highlightPaint;
                // Enlargement is 3 divided by the zoom, with a floor of 1.3: zoom 1 gives 3, zoom
                // 4 gives 1.3.
                float max2 = (float) Math.max(3.0f / pDFView10.getZoom(), 1.3d);
                Paint paint2 = new Paint();
                paint2.setColor(Color.GREEN);
                paint2.setStyle(Paint.Style.FILL);
                Rect rect3 = new Rect((int) rectF.left, (int) rectF.top, ((int) rectF.width()) + ((int) rectF.left), ((int) rectF.height()) + ((int) rectF.top));
                // Enlarged copy of the selection area, shown above it when there is room
                int left = ((int) rectF.left) - ((int) (((int) (rectF.width() / 2.0f)) * max2));
                // The preview's top sits its own scaled height plus 60 pixels above the area's
                // top; a negative result drops only the 60 pixels, so the top can still be
                // negative.
                int top = (int) ((rectF.top - (((int) rectF.height()) * max2)) - 60.0f);
                if (top < 0) {
                    top = (int) (rectF.top - (max2 * ((int) rectF.height())));
                }
                // Width and height are the area's scaled by the enlargement, and the left edge
                // sits half a scaled width left of the area's left: width 100 at factor 3 gives a
                // 300 pixel preview starting 150 pixels to the left.
                Rect rect4 = new Rect(left, top, ((int) (((int) rectF.width()) * max2)) + left, ((int) (max2 * ((int) rectF.height()))) + top);
                // The magnifier's bitmaps are read and painted only under its lock, and nothing is
                // drawn if the snapshot is missing or recycled.
                synchronized (magnifierView.lock) {
                    Bitmap bitmap = magnifierView.snapshot;
                    if (bitmap != null && !bitmap.isRecycled()) {
                        Bitmap createBitmap = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
                        Canvas canvas2 = new Canvas(createBitmap);
                        Rect rect5 = new Rect(0, 0, (int) rectF.width(), (int) rectF.height());
                        // The snapshot is copied into the work bitmap with the bands painted on
                        // top; the selection area is then cut into a temporary bitmap, drawn
                        // scaled into the preview, and recycled.
                        Canvas canvas3 = new Canvas(magnifierView.workBitmap);
                        canvas3.drawBitmap(magnifierView.snapshot, 0.0f, 0.0f, (Paint) null);
                        for (RectF lineRect : (ArrayList<RectF>) arrayList) {
                            canvas3.drawRect(lineRect, paint);
                        }
                        canvas2.drawBitmap(magnifierView.workBitmap, rect3, rect5, paint2);
                        canvas.drawBitmap(createBitmap, rect5, rect4, paint2);
                        createBitmap.recycle();
                        magnifierView.lensPath.reset();
                        // The preview gets a border drawn along a rounded rectangle with 10 pixel
                        // corners.
                        magnifierView.lensPath.addRoundRect(new RectF(rect4.left, rect4.top, rect4.right, rect4.bottom), new float[]{10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f, 10.0f}, Path.Direction.CW);
                        canvas.drawPath(magnifierView.lensPath, magnifierView.lensBorderPaint);
                    }
                }
            }
            // Handles are drawn only outside annotation and only when at least one box was drawn.
            if (point != null && !this.pdfView.isAnnotating()) {
                // Handle size is 40 pixels times the zoom, truncated: zoom 1.5 gives 60.
                int zoom2 = (int) (((float) this.pdfView.getZoom()) * 40.0f);
                this.handleSize = zoom2;
                int i16 = point.x;
                // The start handle hangs below the start point and extends to its left, or to its
                // right in right-to-left text, and the two handle images swap for that direction.
                int i17 = isRtl ? i16 : i16 - zoom2;
                int i18 = isRtl ? i16 + zoom2 : i16;
                Drawable drawable = this.pdfView.getResources().getDrawable(isRtl ? 2131231129 : 2131231127, null);
                int i19 = point.y;
                drawable.setBounds(i17, i19, i18, this.handleSize + i19);
                drawable.draw(canvas);
                int i20 = point2.x;
                int i21 = isRtl ? i20 - this.handleSize : i20;
                int i22 = isRtl ? i20 : i20 + this.handleSize;
                Drawable drawable2 = this.pdfView.getResources().getDrawable(isRtl ? 2131231127 : 2131231129, null);
                int i23 = point2.y;
                drawable2.setBounds(i21, i23, i22, this.handleSize + i23);
                drawable2.draw(canvas);
                // Touch centres of the two handles
                int i24 = point.x;
                int i25 = this.handleSize / 2;
                int i26 = isRtl ? i24 + i25 : i24 - i25;
                // Each centre is half a handle across from its point and half a handle below it:
                // point (100, 200) with size 60 gives a start centre of (70, 230).
                this.startHandle = new Point(i26, this.handleSize / 2 + point.y);
                int i27 = point2.x;
                int i28 = this.handleSize / 2;
                int i29 = isRtl ? i27 - i28 : i27 + i28;
                this.endHandle = new Point(i29, this.handleSize / 2 + point2.y);
            }
            canvas.restore();
        }
    }

}
