/*
 * Robolectric tests, run with native graphics and PdfDocumentShadow, for scanning an ID card on
 * one side or on both and saving it as a one-page A4 PDF. card draws a coloured card on a dark
 * table. side takes one side through the shutter, the crop screen and the filter screen. save taps
 * the preview's save button and returns the PDF file handed to the viewer. The tests load that PDF
 * with PDFBox and sample pixels of its image to find where each side was drawn. BatchPagesJobTest
 * reuses next and card.
 */
package com.dranoren.digitalsignaturemaker.documentscanner.updated_style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import com.dranoren.digitalsignaturemaker.Activities.tools.DashboardActivity;
import com.dranoren.digitalsignaturemaker.PdfDocumentShadow;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.idcard.ZenriLinActivity;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.scan4.DocumentType;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PdfDocumentShadow.class)
public class IdCardJobTest {
    /** A card of one colour on a dark table, as the camera gives it. */
    static byte[] card(int colour) {
        // The picture is 400 x 300 and the card covers 60,50 to 340,250. That makes the card 280 x
        // 200, with a dark border of 60 pixels at the sides and 50 at the top and bottom.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The dark grey surround sets the card apart from the table.
        canvas.drawColor(Color.rgb(30, 30, 30));
        Paint paint = new Paint();
        paint.setColor(colour);
        canvas.drawRect(60, 50, 340, 250, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Waits until some activity has been started. It then skips intents that have no component,
     * such as implicit ones, and returns the first explicit intent, or null if none is left.
     */
    static Intent next(android.app.Activity from) throws Exception {
        ScanDocumentJobTest.settle(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /** Takes one side: OK under the side choices, the shutter, the crop screen's confirm, the filter screen's save. */
    static Object side(DocumentScanActivity scan, int colour) throws Exception {
        // Old starts are cleared so that next(scan) returns the crop screen this side opens.
        shadowOf(scan).clearNextStartedActivities();
        // OK accepts the chosen number of sides before the shutter is used.
        scan.binding.confirmButton.performClick();
        UserPath.idle();
        assertTrue("the shutter is hidden after OK", scan.binding.bottomIconStart.isShown());
        BarcodeJobTest.takePicture(scan, card(colour));
        RotateAndCropActivity crop = (RotateAndCropActivity) UserPath.follow(next(scan));
        crop.getBinding().resetLayout.performClick();
        ApplyFilterActivity filter = (ApplyFilterActivity) UserPath.follow(next(crop));
        filter.getBinding().leftPanel.performClick();
        // The filter screen's save leads either back to the scanner for the back side or on to the
        // card preview. That is why the method returns Object, which callers cast.
        return UserPath.follow(next(filter));
    }

    /** From the dashboard's "Create" tile to the scan screen's ID card tab, with one or two sides chosen. */
    static DocumentScanActivity idCardTab(boolean twoSided) throws Exception {
        DashboardActivity dashboard = UserPath.open(DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        BatchDocActivity batch = (BatchDocActivity) UserPath.follow(UserPath.tapItem(dashboard, R.id.recyclerview, "Create"));
        DocumentScanActivity scan = (DocumentScanActivity) UserPath.follow(shadowOf(batch).getNextStartedActivityForResult().intent);
        BarcodeJobTest.selectTab(scan, "ID Card");
        (twoSided ? scan.binding.sideOptionSecond : scan.binding.sideOptionFirst).performClick();
        return scan;
    }

    /** Saves the card preview; gives the PDF that the viewer it opens is handed. */
    static File save(ZenriLinActivity preview) throws Exception {
        // Waits until the preview's crop view renders before save is tapped.
        ScanDocumentJobTest.settle(() -> preview.getBinding().previewHolder.cropView.render() != null);
        shadowOf(preview).clearNextStartedActivities();
        preview.getBinding().saveButton.performClick();
        Intent viewer = next(preview);
        assertNotNull("the saved card was not opened", viewer);
        // The viewer gets the PDF as a file URI in an extra, and the URI's path gives the file.
        return new File(((Uri) viewer.getParcelableExtra("external_document_request_uri")).getPath());
    }

    @Test
    public void aCardIsTakenCroppedAndSavedAsAPdfPage() throws Exception {
        DocumentScanActivity scan = idCardTab(false);
        assertEquals(DocumentType.ID_CARD_ONE_SIDED, DocumentScanActivity.scanMode);
        ZenriLinActivity preview = (ZenriLinActivity) side(scan, Color.rgb(250, 210, 210));
        File pdf = save(preview);
        try (PDDocument document = PDDocument.load(pdf)) {
            assertEquals(1, document.getNumberOfPages());
            PDPage page = document.getPage(0);
            // 595 x 842 points is the A4 size in PDF units.
            assertEquals(595f, page.getMediaBox().getWidth(), 0.5f);
            assertEquals(842f, page.getMediaBox().getHeight(), 0.5f);
            // Only the first XObject name is used, so the page is expected to hold its picture as
            // one image.
            COSName name = page.getResources().getXObjectNames().iterator().next();
            Bitmap drawn = ((PDImageXObject) page.getResources().getXObject(name)).getImage();
            // The card alone (cropped from the dark table, 280 x 200) fills the page's width inside
            // 36-point margins, at the top: 523 x 374 points
            for (int[] inside : new int[][] {{40, 40}, {297, 200}, {550, 400}}) {
                // The image is read at one pixel per point. The card spans x 36 to 559 and y 36 to
                // 410, so 550,400 is just inside its bottom-right corner.
                int pixel = drawn.getPixel(inside[0], inside[1]);
                // The check is loose: the pixel must not be pure white, and its red and blue must
                // each be over 150. It does not demand the exact card colour.
                assertTrue("no card at " + inside[0] + "," + inside[1], pixel != Color.WHITE && Color.red(pixel) > 150 && Color.blue(pixel) > 150);
            }
            for (int[] outside : new int[][] {{20, 200}, {297, 20}, {297, 420}, {297, 700}}) {
                // The samples are in the left margin (x 20), the top margin (y 20), and below the
                // card (y 420 and 700), and all must be pure white.
                assertEquals("card at " + outside[0] + "," + outside[1], Color.WHITE, drawn.getPixel(outside[0], outside[1]));
            }
        }
    }

    @Test
    public void frontAndBackAreTakenAndSavedTogether() throws Exception {
        DocumentScanActivity scan = idCardTab(true);
        assertEquals(DocumentType.ID_CARD_TWO_SIDED, DocumentScanActivity.scanMode);
        // The front (green), then the scan screen again for the back (magenta)
        DocumentScanActivity back = (DocumentScanActivity) side(scan, Color.rgb(200, 250, 200));
        // The back side uses the scan screen again, now labelled for the back.
        assertEquals("Back Side", back.binding.cardSideLabel.getText().toString());
        ZenriLinActivity preview = (ZenriLinActivity) side(back, Color.rgb(250, 200, 250));
        File pdf = save(preview);
        try (PDDocument document = PDDocument.load(pdf)) {
            assertEquals(1, document.getNumberOfPages());
            PDPage page = document.getPage(0);
            COSName name = page.getResources().getXObjectNames().iterator().next();
            Bitmap drawn = ((PDImageXObject) page.getResources().getXObject(name)).getImage();
            // Both cropped sides (280 x 200 each) on one A4 page, the front above the back: 523 points
            // wide inside the margins, 374 points each, from the top margin (36) down
            int front = drawn.getPixel(297, 36 + 187);
            int backSide = drawn.getPixel(297, 36 + 374 + 187);
            // The front was drawn green (200, 250, 200), so its green must beat red and blue by
            // more than 20. The back is magenta, so its green must trail both by more than 20.
            assertTrue("no front at the top", Color.green(front) > Color.red(front) + 20 && Color.green(front) > Color.blue(front) + 20);
            assertTrue("no back under the front", Color.green(backSide) + 20 < Color.red(backSide) && Color.green(backSide) + 20 < Color.blue(backSide));
            // The back ends at 36 + 748 = 784. Thirty points below that the page must be white, so
            // nothing else was drawn under the two sides.
            assertEquals(Color.WHITE, drawn.getPixel(297, 36 + 748 + 30));
        }
    }
}
