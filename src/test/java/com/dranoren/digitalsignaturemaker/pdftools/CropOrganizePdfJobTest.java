/*
 * Drives the crop-and-organize screen end to end. A three-page PDF whose pages differ only in size
 * is picked, one page is cropped through the crop dialog, another is deleted, and the rest are
 * reordered by a drag. The saved PDF is then checked page by page through its media boxes, read in
 * points. Native graphics mode and a shadow that decodes real image bytes let the crop dialog work
 * on actual pixels.
 */
package com.dranoren.digitalsignaturemaker.pdftools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Menu;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.PdfDocumentShadow;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import me.pqpo.smartcropperlib.view.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import app.pdf.handlers.ItemMoveCallback;

/** Job 7 (crop-organize): pages are cropped, deleted and reordered; the new PDF holds each page so. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {PdfDocumentShadow.class, CropOrganizePdfJobTest.DecodingMediaShadow.class})
public class CropOrganizePdfJobTest {
    /** MediaStore.Images.Media.getBitmap as the platform has it (Robolectric's own gives a blank 100 x 100). */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMediaShadow {
        /**
         * Robolectric calls this in place of the platform method. It decodes the bytes behind the
         * Uri, so the crop dialog gets the page image at its rendered size instead of a blank one.
         * Undecodable data gives null, as BitmapFactory.decodeStream does, and the stream is
         * closed either way.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Test
    public void theNewPdfHoldsThePagesCroppedAndOrganized() throws Exception {
        // Three pages told apart by their sizes in points (the screen renders a pixel a point).
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sizes.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage(new PDRectangle(100, 140)));
            document.addPage(new PDPage(new PDRectangle(120, 160)));
            document.addPage(new PDPage(new PDRectangle(140, 180)));
            document.save(pdf);
        }

        CropOrganizePDFActivity screen = PdfFixtures.fromDashboard("Website", CropOrganizePDFActivity.class);
        Intent picker = UserPath.tap(screen, screen.binding.addFileView.getId());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        // The page adapter is set once the picked PDF has been read, so the wait polls for it.
        UserPath.waitFor(() -> screen.pagesAdapter != null);
        RecyclerView pages = screen.recyclerView;
        // Measuring and laying out the list turns its rows into view holders; without this, the
        // holder lookups below return null.
        pages.measure(0, 0);
        pages.layout(0, 0, 1080, 4000);

        // Page two is cropped to the 50 x 70 box whose top left is at 10, 10.
        pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_icon).performClick();
        // This lets the click's queued work run, so the crop dialog is showing before it is
        // fetched.
        UserPath.idle();
        Dialog crop = ShadowDialog.getLatestDialog();
        ((CropImageView) crop.findViewById(R.id.cropImageView)).setCropPoints(
                new Point[] {new Point(10, 10), new Point(60, 10), new Point(60, 80), new Point(10, 80)});
        // The four corners span 60 - 10 = 50 by 80 - 10 = 70, the size page two must have after OK
        // applies the crop.
        crop.findViewById(R.id.dialogbtnOk).performClick();

        // Page one is picked and deleted; then the last page is dragged onto the first place.
        pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tool_layout).performClick();
        Menu menu = screen.binding.toolbar.getMenu();
        menu.performIdentifierAction(R.id.photo_menu_delete, 0);
        UserPath.idle();
        // The delete changes the rows, so the list is laid out again before holders are looked up
        // by position.
        pages.measure(0, 0);
        pages.layout(0, 0, 1080, 4000);
        // After the delete the list holds the cropped 50 x 70 page and the 140 x 180 page; the
        // move from position 0 to 1 must leave them swapped.
        new ItemMoveCallback(screen, 0).onMove(pages, pages.findViewHolderForAdapterPosition(0), pages.findViewHolderForAdapterPosition(1));
        // Once the toolbar item with id undo runs and the queue idles, the next started activity
        // is expected to be the viewer.
        menu.performIdentifierAction(R.id.undo, 0);
        UserPath.idle();

        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
        File result = new File(((Uri) viewer.getParcelableExtra("external_document_request_uri")).getPath());
        assertEquals("sizes_crop.pdf", result.getName());
        try (PDDocument document = PDDocument.load(result)) {
            // Trace: 100 x 140 is deleted, 120 x 160 becomes 50 x 70, and 140 x 180 moves first.
            // That leaves two pages, 140 x 180 then 50 x 70, each checked within half a point.
            assertEquals(2, document.getNumberOfPages());
            assertEquals(140, document.getPage(0).getMediaBox().getWidth(), 0.5);
            assertEquals(180, document.getPage(0).getMediaBox().getHeight(), 0.5);
            assertEquals(50, document.getPage(1).getMediaBox().getWidth(), 0.5);
            assertEquals(70, document.getPage(1).getMediaBox().getHeight(), 0.5);
        }
    }
}
