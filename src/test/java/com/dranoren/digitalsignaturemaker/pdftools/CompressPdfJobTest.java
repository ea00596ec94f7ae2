/*
 * Drives the compress tool through its screens under Robolectric and checks the PDFs it writes. A
 * fixture PDF with a text page and a page of random pixels is picked through the screen's file
 * result, a level is chosen, and the job is started. Each test then waits on what the screen does
 * next: an activity it starts, its progress dialog or its toast. The first test also compares file
 * sizes from one level to the next, so the order of the three radio ids in its loop matters.
 */
package com.dranoren.digitalsignaturemaker.pdftools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CompressPdfJobTest {
    /** A page of text, then a page with a photo-like (noisy) 600 x 600 RGB image. */
    static File pdfWithImage(File file) throws Exception {
        Document document = new Document();
        PdfWriter.getInstance(document, new FileOutputStream(file));
        document.open();
        document.add(new Paragraph("text page"));
        document.newPage();
        // 600 x 600 pixels with three 8-bit channels make 1,080,000 bytes. Random bytes compress
        // poorly, so this image dominates the file size and leaves each level room to shrink it.
        byte[] pixels = new byte[600 * 600 * 3];
        // The fixed seed makes the same pixels on every run, so the sizes compared below repeat.
        new Random(7).nextBytes(pixels);
        Image image = Image.getInstance(600, 600, 3, 8, pixels);
        // Only the size drawn on the page becomes at most 400 x 400 points; the image keeps its
        // 600 x 600 pixels.
        image.scaleToFit(400, 400);
        document.add(image);
        document.close();
        return file;
    }

    @Test
    public void eachLevelKeepsThePagesAndShrinksTheImages() throws Exception {
        File pdf = pdfWithImage(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.pdf"));
        // These are the source's page texts, which every compressed copy must match.
        String[] pages = PdfFixtures.pageTexts(pdf, null);
        // This starts at the source's length, so the first level must already be smaller than the
        // original.
        long previous = pdf.length();
        for (int level : new int[] {R.id.compress_first_radio, R.id.compress_second_radio, R.id.compress_third_radio}) {
            // A fresh screen is opened from the dashboard for every level, so no choice carries
            // over from the last pass.
            CompressPDFActivity screen = PdfFixtures.fromDashboard("App directory", CompressPDFActivity.class);
            Intent picker = UserPath.tap(screen, R.id.split_options_layout);
            shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
            screen.findViewById(level).performClick();
            screen.findViewById(R.id.app_row_container).performClick();
            // The job ends by starting the viewer, so the wait polls until a started activity is
            // queued.
            UserPath.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

            Intent viewer = shadowOf(screen).getNextStartedActivity();
            assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
            // The viewer gets the written file as a Uri extra, and its path locates the output.
            File compressed = new File(((Uri) viewer.getParcelableExtra("external_document_request_uri")).getPath());
            assertEquals("photo-Compressed.pdf", compressed.getName());
            assertArrayEquals(pages, PdfFixtures.pageTexts(compressed, null));
            // The levels run from the least to the most compression: each file is smaller than the last.
            assertTrue(compressed.length() + " < " + previous, compressed.length() < previous);
            previous = compressed.length();
        }
    }

    /** The wait shows its own progress and cancel button; a tap on cancel closes it and nothing is compressed. */
    @Test
    public void theCancelButtonStopsTheCompression() throws Exception {
        File pdf = pdfWithImage(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.pdf"));
        List<Runnable> held = new ArrayList<>();
        // AsyncTask work is only collected here, not run, so the job cannot finish before the
        // cancel tap.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        CompressPDFActivity screen = PdfFixtures.fromDashboard("App directory", CompressPDFActivity.class);
        Intent picker = UserPath.tap(screen, R.id.split_options_layout);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        screen.findViewById(R.id.app_row_container).performClick();

        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.findViewById(R.id.progress_text).isShown());
        progress.findViewById(R.id.downloadCancelButton).performClick();
        // The held work runs only after the tap, so a cancelled job gets to its end before the
        // asserts check that nothing was started.
        held.forEach(Runnable::run);
        UserPath.idle();
        assertFalse(progress.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** A PDF locked with a password, or locked for editing only, is not compressed: the wait ends with a message. */
    @Test
    public void aLockedPdfEndsTheWaitWithAMessage() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File plain = PdfFixtures.make(new File(dir, "plain.pdf"), "one");
        // The first lock needs a password to open. The empty one opens with none but is still
        // encrypted, with the owner password "-owner".
        for (String password : new String[] {"secret", ""}) {
            // Each pass overwrites locked.pdf from the same plain source.
            File pdf = PdfFixtures.lock(plain, new File(dir, "locked.pdf"), password);
            CompressPDFActivity screen = PdfFixtures.fromDashboard("App directory", CompressPDFActivity.class);
            Intent picker = UserPath.tap(screen, R.id.split_options_layout);
            shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
            screen.findViewById(R.id.app_row_container).performClick();
            Dialog progress = ShadowDialog.getLatestDialog();
            // The progress dialog closing marks the end of the attempt, whether or not it
            // succeeded.
            UserPath.waitFor(() -> !progress.isShowing());

            assertEquals(screen.getString(R.string.compress_failed), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }
}
