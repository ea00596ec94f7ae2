/*
 * Each test builds a one-page PDF, opens it in PDFViewActivity through the external-document
 * extra, and drives fill-and-sign tools by calling the viewer's touch listener directly. It then
 * reads the copy the viewer keeps in its in-progress folder with PdfBox and counts image XObjects,
 * annotations or "S" stroke operators. Undo and redo are the share_option and edit_drawing_option
 * buttons, and the edit bar's check is bookmark_item. The static
 * SignatureImageUtils.lastResultBitmap is shared state: it is set before a viewer opens so that
 * one tap places a signature, and it is cleared after every test. The package-level helpers open,
 * tap, drag, markText and lineHeight are also used by FillAndSignJobTest.
 */
package com.dranoren.digitalsignaturemaker.ralvalor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.tom_roush.pdfbox.contentstream.operator.Operator;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSNumber;
import com.tom_roush.pdfbox.pdfparser.PDFStreamParser;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationTextMarkup;

import java.io.File;
import java.util.List;

import app.pdf.touch.SignatureField;
import app.scan.SignatureImageUtils;
import views.ViewFinder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Fill and sign: typed text is kept as its picture; a placed signature that is thrown away leaves the page as it was;
 * a confirmed edit is undone and redone in the kept document; a placed signature is resized and moved only within its page;
 * the eraser takes off only the stroke it touches, and its undo and redo are kept; a pen stroke's box is its own; strike-out and underline lines lie through and below the text; a check
 * mark is stroked into the page and taken off again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = NoPlatformPdfRenderer.class)
public class FillAndSignRulesTest {
    @After
    public void noSignatureLeftPending() {
        // A bitmap left here would make the next test's viewer open with a signature waiting to be
        // placed.
        SignatureImageUtils.lastResultBitmap = null;
    }

    /**
     * Opens a fresh one-page PDF with the given file name, which is also the name the kept copy is
     * looked up by.
     */
    static PDFViewActivity open(String name) throws Exception {
        File pdf = TestPdfs.pages(name, 1, null);
        PDFViewActivity viewer = UserPath.open(PDFViewActivity.class,
                new Intent().putExtra("external_document_request_uri", Uri.fromFile(pdf)));
        TestPdfs.waitForLoad(viewer);
        UserPath.idle(3);
        return viewer;
    }

    static void tap(PDFViewActivity viewer, float x, float y) {
        // The same timestamp serves as both the down time and the event time.
        long now = SystemClock.uptimeMillis();
        // Calls onSingleTapConfirmed directly, so no gesture detection or tap timeout is involved.
        // Unlike FillAndSignJobTest's tap, it does not require a placed field to appear, so it
        // also serves the eraser and note taps.
        viewer.pdfView.touchListener.onSingleTapConfirmed(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        UserPath.idle();
    }

    /** The picture XObjects on the first page of the document kept in the in-progress folder. */
    static int keptImages(PDFViewActivity viewer, String name) throws Exception {
        // Loads the kept file by name from the in-progress folder, not the file the viewer was
        // opened on.
        try (PDDocument document = PDDocument.load(new File(ViewFinder.getInProgressDirPath(viewer), name))) {
            PDResources resources = document.getPage(0).getResources();
            int images = 0;
            // Only image XObjects are counted; form XObjects named in the same resources are
            // skipped.
            for (COSName xobject : resources.getXObjectNames()) {
                if (resources.getXObject(xobject) instanceof PDImageXObject) {
                    images++;
                }
            }
            return images;
        }
    }

    @Test
    public void typedTextIsKeptAsItsPicture() throws Exception {
        PDFViewActivity viewer = open("form.pdf");
        // Choosing the text tool puts the field into pending placement, and the next tap places
        // it.
        viewer.findViewById(R.id.tools_container).findViewById(R.id.text_option).performClick();
        assertTrue(viewer.pdfView.signatureField.pendingPlacement);
        tap(viewer, 80, 100);
        // The typed words go into the host's edit text while the field is open.
        viewer.pdfView.signatureField.host.primaryEditText.setText("Jane Roe");
        UserPath.idle();
        // Confirming with the check is what writes the text into the kept document, as one
        // picture.
        viewer.findViewById(R.id.bookmark_item).performClick();
        UserPath.idle(1);
        assertEquals(1, keptImages(viewer, "form.pdf"));
    }

    /**
     * The bitmap is set before the viewer opens, so the viewer starts with the signature pending
     * and the tap at 100, 120 places it. The field is left unconfirmed for the caller to use.
     */
    static PDFViewActivity placeSignature(String name) throws Exception {
        Bitmap signature = Bitmap.createBitmap(300, 120, Bitmap.Config.ARGB_8888);
        signature.eraseColor(Color.BLUE);
        SignatureImageUtils.lastResultBitmap = signature;
        PDFViewActivity viewer = open(name);
        tap(viewer, 100, 120);
        assertTrue(viewer.pdfView.signatureField.isVisible);
        return viewer;
    }

    @Test
    public void aConfirmedSignatureIsUndoneAndRedoneInTheKeptDocument() throws Exception {
        PDFViewActivity viewer = placeSignature("undo.pdf");
        FillAndSignJobTest.confirm(viewer);
        // The confirmed signature appears as one image in the kept file.
        assertEquals(1, keptImages(viewer, "undo.pdf"));

        // share_option is the undo button; undoing the only edit removes the image and leaves the
        // history empty.
        viewer.findViewById(R.id.share_option).performClick();
        UserPath.idle(1);
        assertEquals(0, keptImages(viewer, "undo.pdf"));
        assertTrue(viewer.editHistory.hasNoChanges());
        // a second undo with nothing left to undo changes nothing
        viewer.findViewById(R.id.share_option).performClick();
        UserPath.idle(1);
        assertEquals(0, keptImages(viewer, "undo.pdf"));

        // edit_drawing_option redoes the undone edit, bringing back the image and a history count
        // of 1.
        viewer.findViewById(R.id.edit_drawing_option).performClick();
        UserPath.idle(1);
        assertEquals(1, keptImages(viewer, "undo.pdf"));
        assertEquals(1, viewer.editHistory.count);
    }

    @Test
    public void aPlacedSignatureIsResizedAndMovedOnlyWithinItsPage() throws Exception {
        PDFViewActivity viewer = placeSignature("limits.pdf");
        SignatureField field = viewer.pdfView.signatureField;
        float zoom = viewer.pdfView.getZoom();
        // The width before any resize; both width expectations are measured from it.
        int width = field.width;

        // the resize button widens the box by the drag
        drag(viewer, field.buttonBounds.centerX(), field.buttonBounds.centerY(), 30, 0);
        // Drag distance is in view pixels and width is in page units, so the 30 px is divided by
        // the zoom; at zoom 1.5, 30 / 1.5 adds 20. Only the 30 px after the 1 px starting step
        // counts, and both sides are cut to whole units.
        assertEquals(width + (int) (30 / zoom), (int) field.width);
        // but not past the page's width
        drag(viewer, field.buttonBounds.centerX(), field.buttonBounds.centerY(), 5000, 0);
        // The width after the 5000 px drag must equal the width from before it.
        assertEquals(width + (int) (30 / zoom), (int) field.width);

        // a drag that would carry the box off the page leaves it where it was
        float left = field.bounds.left;
        // Starts the drag at the box's centre, so it moves the box instead of resizing it.
        drag(viewer, field.bounds.centerX(), field.bounds.centerY(), -2000, 0);
        // Allows half a pixel for rounding.
        assertEquals(left, field.bounds.left, 0.5f);
    }

    /** Presses at x, y, starts the drag with a 1 px step, moves on by dx, dy and lets go. */
    static void drag(PDFViewActivity viewer, float x, float y, float dx, float dy) {
        // Each step goes through FillAndSignJobTest.touch, which also idles the looper after every
        // event.
        FillAndSignJobTest.touch(viewer, MotionEvent.ACTION_DOWN, x, y);
        FillAndSignJobTest.touch(viewer, MotionEvent.ACTION_MOVE, x + 1, y);
        FillAndSignJobTest.touch(viewer, MotionEvent.ACTION_MOVE, x + 1 + dx, y + dy);
        // The finger is lifted where the last move ended.
        FillAndSignJobTest.touch(viewer, MotionEvent.ACTION_UP, x + 1 + dx, y + dy);
    }

    @Test
    public void theEraserTakesOffOnlyTheTouchedStrokeAndUndoPutsItBack() throws Exception {
        PDFViewActivity viewer = open("erase.pdf");
        // rect_panel is the pen: each drag below draws one ink stroke.
        viewer.findViewById(R.id.tools_container).findViewById(R.id.rect_panel).performClick();
        // The upper stroke runs from (41, 100) to (141, 130) after the 1 px starting step. The
        // lower one starts 150 px further down.
        drag(viewer, 40, 100, 100, 30);
        drag(viewer, 40, 250, 100, 30);
        viewer.findViewById(R.id.tools_container).findViewById(R.id.eraser_panel).performClick();
        // At x = 80 the upper stroke lies near y = 100 + 39 / 100 × 30 ≈ 111.7, so the eraser tap
        // at 110 touches only that stroke.
        tap(viewer, 80, 110);
        try (PDDocument kept = PDDocument.load(new File(ViewFinder.getInProgressDirPath(viewer), "erase.pdf"))) {
            List<PDAnnotation> marks = kept.getPage(0).getAnnotations();
            // One ink annotation is left after the erase.
            assertEquals(1, marks.size());
            // the lower stroke stays
            assertTrue(((PDAnnotationMarkup) marks.get(0)).getInkList()[0][1] < 500);
        }
        // undo puts it back in the open document and the kept one, redo takes it off again in both
        viewer.findViewById(R.id.share_option).performClick();
        UserPath.idle(1);
        // The open document is counted through pdfium, while keptAnnotations reads the file with
        // PdfBox; undo has to restore the stroke in both.
        assertEquals(2, viewer.pdfView.pdfFile.pdfiumCore.getAnnotCount(viewer.pdfView.pdfFile.pdfDocument, 0));
        assertEquals(2, keptAnnotations(viewer, "erase.pdf"));
        // Redo removes the same stroke again from both copies.
        viewer.findViewById(R.id.edit_drawing_option).performClick();
        UserPath.idle(1);
        assertEquals(1, viewer.pdfView.pdfFile.pdfiumCore.getAnnotCount(viewer.pdfView.pdfFile.pdfDocument, 0));
        assertEquals(1, keptAnnotations(viewer, "erase.pdf"));
    }

    @Test
    public void aPenStrokeIsBoxedByItsOwnPoints() throws Exception {
        PDFViewActivity viewer = open("pen.pdf");
        viewer.findViewById(R.id.tools_container).findViewById(R.id.rect_panel).performClick();
        // A single stroke from (200, 300), moved 1 px and then 100 right and 30 down.
        drag(viewer, 200, 300, 100, 30);
        try (PDDocument kept = PDDocument.load(new File(ViewFinder.getInProgressDirPath(viewer), "pen.pdf"))) {
            PDAnnotationMarkup stroke = (PDAnnotationMarkup) kept.getPage(0).getAnnotations().get(0);
            // The ink list holds flat x, y pairs, so points[0] and points[1] are the first point
            // and the last two entries are the last point.
            float[] points = stroke.getInkList()[0];
            PDRectangle box = stroke.getRectangle();
            // its box reaches the stroke's width beyond its lowest and leftmost point, no further
            assertEquals(Math.min(points[0], points[points.length - 2]), box.getLowerLeftX(), 12);
            assertEquals(Math.min(points[1], points[points.length - 1]), box.getLowerLeftY(), 12);
        }
    }

    static int keptAnnotations(PDFViewActivity viewer, String name) throws Exception {
        try (PDDocument kept = PDDocument.load(new File(ViewFinder.getInProgressDirPath(viewer), name))) {
            // Counts every annotation on the first page of the kept copy, whatever its subtype.
            return kept.getPage(0).getAnnotations().size();
        }
    }

    @Test
    public void theStrikeOutLineRunsThroughTheTextAndTheUnderlineBelowIt() throws Exception {
        PDFViewActivity viewer = open("lines.pdf");
        // Strike-out is drawn first and underline second, so the annotations sit at index 0 and 1
        // in that order.
        markText(viewer, R.id.line_panel);
        markText(viewer, R.id.underline_panel);
        try (PDDocument kept = PDDocument.load(new File(ViewFinder.getInProgressDirPath(viewer), "lines.pdf"))) {
            List<PDAnnotation> marks = kept.getPage(0).getAnnotations();
            float[] struck = ((PDAnnotationTextMarkup) marks.get(0)).getQuadPoints();
            // Entries 1 and 5 are the y values of the first and third quad corners; their mean is
            // the quad's vertical middle, which the strike-out's line must match. For example, 718
            // and 698 give 708.
            assertEquals((struck[1] + struck[5]) / 2, lineHeight(marks.get(0)), 0.01);
            float[] underlined = ((PDAnnotationTextMarkup) marks.get(1)).getQuadPoints();
            // The underline's line must lie below the quad's y at index 5.
            assertTrue(lineHeight(marks.get(1)) < underlined[5]);
        }
    }

    /** Chooses the text tool and drags it over "Page" of the page's "Page 1" (page points 100, 700). */
    static void markText(PDFViewActivity viewer, int tool) {
        viewer.findViewById(R.id.tools_container).findViewById(tool).performClick();
        UserPath.idle();
        // The rendered page width divided by 595 points gives view pixels per page point at the
        // current zoom.
        float scale = viewer.pdfView.pdfFile.getScaledPageSize(viewer.pdfView.getZoom(), 0).width / 595f;
        // The press lands 102 points from the page's left edge, just inside the word at 100,
        // shifted by the page's current offset.
        float x = viewer.pdfView.getCurrentXOffset() + 102 * scale;
        // Page y grows upward from the bottom while view y grows downward, so 708 becomes 842 −
        // 708 = 134 points from the top; at a scale of 1.5 that is 201 px.
        float y = viewer.pdfView.getCurrentYOffset() + (842 - 708) * scale;
        long now = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // The same down event goes both to onTouch and to the gesture callback onShowPress before
        // the moves.
        viewer.pdfView.touchListener.onTouch(viewer.pdfView, press);
        viewer.pdfView.touchListener.onShowPress(press);
        // The drag covers 50 page points to the right, converted with the same scale.
        FillAndSignJobTest.touch(viewer, MotionEvent.ACTION_MOVE, x + 50 * scale, y);
        FillAndSignJobTest.touch(viewer, MotionEvent.ACTION_UP, x + 50 * scale, y);
    }

    /** The height of the line that the mark's appearance strokes (its "x y m"). */
    static float lineHeight(PDAnnotation mark) throws Exception {
        // Reads the annotation's normal appearance stream as a list of tokens.
        PDFStreamParser parser = new PDFStreamParser(mark.getNormalAppearanceStream());
        parser.parse();
        List<Object> tokens = parser.getTokens();
        for (int i = 0; i < tokens.size(); i++) {
            // Operands come before their operator, so the token just before the first "m" is the y
            // of the line's start. Only the first "m" is used.
            if (tokens.get(i) instanceof Operator && ((Operator) tokens.get(i)).getName().equals("m")) {
                return ((COSNumber) tokens.get(i - 1)).floatValue();
            }
        }
        // An appearance stream with no move-to fails the test here.
        throw new AssertionError("no line");
    }

    @Test
    public void aCheckMarkIsStrokedOnThePageAndUndoTakesItOff() throws Exception {
        PDFViewActivity viewer = open("check.pdf");
        // This tool places a check mark with the next tap.
        viewer.findViewById(R.id.tools_container).findViewById(R.id.underline_text_option).performClick();
        tap(viewer, 100, 120);
        FillAndSignJobTest.confirm(viewer);
        // The confirmed check mark is drawn into the page's content as one stroke operator, not as
        // an annotation.
        assertEquals(1, strokes(viewer, "check.pdf"));
        viewer.findViewById(R.id.share_option).performClick();
        UserPath.idle(1);
        // Undo takes the stroke back out of the kept page.
        assertEquals(0, strokes(viewer, "check.pdf"));
    }

    /** The stroke operators in the content of the kept document's first page. */
    static int strokes(PDFViewActivity viewer, String name) throws Exception {
        try (PDDocument kept = PDDocument.load(new File(ViewFinder.getInProgressDirPath(viewer), name))) {
            // Parses the first page's content stream, the stream that the stroke operators are
            // counted from.
            PDFStreamParser parser = new PDFStreamParser(kept.getPage(0));
            parser.parse();
            int strokes = 0;
            for (Object token : parser.getTokens()) {
                // Only the "S" operator counts; other painting operators such as fill or
                // close-and-stroke do not.
                if (token instanceof Operator && ((Operator) token).getName().equals("S")) {
                    strokes++;
                }
            }
            return strokes;
        }
    }

    @Test
    public void aPlacedSignatureThrownAwayLeavesThePageAsItWas() throws Exception {
        Bitmap signature = Bitmap.createBitmap(300, 120, Bitmap.Config.ARGB_8888);
        signature.eraseColor(Color.BLUE);
        // Set before opening, as in placeSignature, so the tap below places the signature.
        SignatureImageUtils.lastResultBitmap = signature;
        PDFViewActivity viewer = open("unsigned.pdf");
        tap(viewer, 100, 120);
        assertTrue(viewer.pdfView.signatureField.isVisible);

        // highlight_item throws the pending signature away instead of confirming it.
        viewer.findViewById(R.id.highlight_item).performClick();
        assertFalse(viewer.pdfView.signatureField.isVisible);
        // Discarding records nothing in the edit history and writes no image into the kept copy.
        assertTrue(viewer.editHistory.hasNoChanges());
        assertEquals(0, keptImages(viewer, "unsigned.pdf"));
    }
}
