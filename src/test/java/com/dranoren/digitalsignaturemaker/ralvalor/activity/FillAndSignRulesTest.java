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
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;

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
 * a confirmed edit is undone and redone in the kept document; a placed signature is resized and moved only within its page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = NoPlatformPdfRenderer.class)
public class FillAndSignRulesTest {
    @After
    public void noSignatureLeftPending() {
        SignatureImageUtils.lastResultBitmap = null;
    }

    static PDFViewActivity open(String name) throws Exception {
        File pdf = TestPdfs.pages(name, 1, null);
        PDFViewActivity viewer = UserPath.open(PDFViewActivity.class,
                new Intent().putExtra("external_document_request_uri", Uri.fromFile(pdf)));
        TestPdfs.waitForLoad(viewer);
        UserPath.idle(3);
        return viewer;
    }

    static void tap(PDFViewActivity viewer, float x, float y) {
        long now = SystemClock.uptimeMillis();
        viewer.pdfView.touchListener.onSingleTapConfirmed(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        UserPath.idle();
    }

    /** The picture XObjects on the first page of the document kept in the in-progress folder. */
    static int keptImages(PDFViewActivity viewer, String name) throws Exception {
        try (PDDocument document = PDDocument.load(new File(ViewFinder.getInProgressDirPath(viewer), name))) {
            PDResources resources = document.getPage(0).getResources();
            int images = 0;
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
        viewer.findViewById(R.id.tools_container).findViewById(R.id.text_option).performClick();
        assertTrue(viewer.pdfView.signatureField.pendingPlacement);
        tap(viewer, 80, 100);
        viewer.pdfView.signatureField.host.primaryEditText.setText("Jane Roe");
        UserPath.idle();
        viewer.findViewById(R.id.bookmark_item).performClick();
        UserPath.idle(1);
        assertEquals(1, keptImages(viewer, "form.pdf"));
    }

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
        assertEquals(1, keptImages(viewer, "undo.pdf"));

        viewer.findViewById(R.id.share_option).performClick();
        UserPath.idle(1);
        assertEquals(0, keptImages(viewer, "undo.pdf"));
        assertTrue(viewer.editHistory.hasNoChanges());
        // a second undo with nothing left to undo changes nothing
        viewer.findViewById(R.id.share_option).performClick();
        UserPath.idle(1);
        assertEquals(0, keptImages(viewer, "undo.pdf"));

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
        int width = field.width;

        // the resize button widens the box by the drag
        drag(viewer, field.buttonBounds.centerX(), field.buttonBounds.centerY(), 30, 0);
        assertEquals(width + (int) (30 / zoom), (int) field.width);
        // but not past the page's width
        drag(viewer, field.buttonBounds.centerX(), field.buttonBounds.centerY(), 5000, 0);
        assertEquals(width + (int) (30 / zoom), (int) field.width);

        // a drag that would carry the box off the page leaves it where it was
        float left = field.bounds.left;
        drag(viewer, field.bounds.centerX(), field.bounds.centerY(), -2000, 0);
        assertEquals(left, field.bounds.left, 0.5f);
    }

    /** Presses at x, y, starts the drag with a 1 px step, moves on by dx, dy and lets go. */
    static void drag(PDFViewActivity viewer, float x, float y, float dx, float dy) {
        FillAndSignJobTest.touch(viewer, MotionEvent.ACTION_DOWN, x, y);
        FillAndSignJobTest.touch(viewer, MotionEvent.ACTION_MOVE, x + 1, y);
        FillAndSignJobTest.touch(viewer, MotionEvent.ACTION_MOVE, x + 1 + dx, y + dy);
        FillAndSignJobTest.touch(viewer, MotionEvent.ACTION_UP, x + 1 + dx, y + dy);
    }

    @Test
    public void aPlacedSignatureThrownAwayLeavesThePageAsItWas() throws Exception {
        Bitmap signature = Bitmap.createBitmap(300, 120, Bitmap.Config.ARGB_8888);
        signature.eraseColor(Color.BLUE);
        SignatureImageUtils.lastResultBitmap = signature;
        PDFViewActivity viewer = open("unsigned.pdf");
        tap(viewer, 100, 120);
        assertTrue(viewer.pdfView.signatureField.isVisible);

        viewer.findViewById(R.id.highlight_item).performClick();
        assertFalse(viewer.pdfView.signatureField.isVisible);
        assertTrue(viewer.editHistory.hasNoChanges());
        assertEquals(0, keptImages(viewer, "unsigned.pdf"));
    }
}
