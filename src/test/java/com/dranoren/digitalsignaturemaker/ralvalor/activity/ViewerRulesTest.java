/*
 * Checks how the viewer handles passwords, unreadable files, a copy location that cannot be
 * written, page numbers past the end, and night mode. Each test opens PDFViewActivity directly
 * with an intent whose external_document_request_uri extra points at a file, waits through
 * TestPdfs.waitForLoad, then checks page count, toasts, fields or pixel counts. answer fills the
 * latest alert dialog's text field and presses its positive button. shot renders the view into a
 * bitmap.
 */
package com.dranoren.digitalsignaturemaker.ralvalor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The viewer's rules: passwords, damaged files, a copy that cannot be written, the page field's range, night mode. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = NoPlatformPdfRenderer.class)
public class ViewerRulesTest {
    /**
     * No dashboard is involved; after the wait, a page count of 0 means nothing was shown.
     */
    private static PDFViewActivity open(File pdf) throws InterruptedException {
        PDFViewActivity viewer = UserPath.open(PDFViewActivity.class,
                new Intent().putExtra("external_document_request_uri", Uri.fromFile(pdf)));
        TestPdfs.waitForLoad(viewer);
        return viewer;
    }

    /**
     * The dialog title is checked first, so any alert other than the password prompt fails here;
     * the dialog's view is taken to be the text field.
     */
    private static void answer(PDFViewActivity viewer, String password) throws InterruptedException {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(viewer.getString(R.string.password_protected), shadowOf(dialog).getTitle().toString());
        ((EditText) shadowOf(dialog).getView()).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestPdfs.waitForLoad(viewer);
    }

    @Test
    public void aProtectedPdfAsksForItsPasswordRefusesAWrongOneAndOpensWithTheRightOne() throws Exception {
        PDFViewActivity viewer = open(TestPdfs.pages("locked.pdf", 2, "s3cret"));
        // Until a password is given, nothing is loaded.
        assertEquals(0, viewer.pdfView.getPageCount());

        answer(viewer, "guess");
        assertEquals(0, viewer.pdfView.getPageCount());
        // A wrong password leaves the page count at 0 and shows the incorrect-password toast; the
        // second answer then reads the latest alert again.
        assertEquals(viewer.getString(R.string.password_incorrect), ShadowToast.getTextOfLatestToast());

        answer(viewer, "s3cret");
        assertEquals(2, viewer.pdfView.getPageCount());
    }

    @Test
    public void aDamagedFileShowsTheError() throws Exception {
        // The damaged file sits beside the generated files in the cache. It has a PDF header and a
        // catalogue whose pages object, 9 0, is never defined.
        File damaged = new File(TestPdfs.pages("whole.pdf", 1, null).getParentFile(), "damaged.pdf");
        try (FileOutputStream out = new FileOutputStream(damaged)) {
            out.write("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 9 0 R >>\ntrailer".getBytes("US-ASCII"));
        }
        PDFViewActivity viewer = open(damaged);
        assertEquals(0, viewer.pdfView.getPageCount());
        assertEquals(viewer.getString(R.string.unable_to_open_document), ShadowToast.getTextOfLatestToast());

        // a real PDF cut short after its first 180 bytes
        ShadowToast.reset();
        File whole = TestPdfs.pages("whole.pdf", 1, null);
        File cut = new File(whole.getParentFile(), "cut.pdf");
        // Only the first 180 bytes are kept.
        Files.write(cut.toPath(), Arrays.copyOf(Files.readAllBytes(whole.toPath()), 180));
        viewer = open(cut);
        assertEquals(0, viewer.pdfView.getPageCount());
        assertEquals(viewer.getString(R.string.unable_to_open_document), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCopyThatCannotBeWrittenMakesNoRecentFile() throws Exception {
        // a plain file named "pdfs" stands where the viewer writes its copies
        assertTrue(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "pdfs").createNewFile());
        PDFViewActivity viewer = open(TestPdfs.pages("unwritten.pdf", 1, null));
        assertEquals(1, viewer.pdfView.getPageCount());
        // The document still opens and shows its single page, but no recent-file entry is
        // recorded.
        assertNull(viewer.recentFile);
    }

    @Test
    public void aPageNumberPastTheEndIsBroughtBackToTheLastPage() throws Exception {
        PDFViewActivity viewer = open(TestPdfs.pages("three.pdf", 3, null));
        // 9 is past the end of a three-page file. On the first idle pass the field is rewritten to
        // "3"; on the second the view moves to zero-based page 2.
        viewer.pageNumberInput.setText("9");
        UserPath.idle(1);
        assertEquals("3", viewer.pageNumberInput.getText().toString());
        UserPath.idle(1);
        assertEquals(2, viewer.pdfView.getCurrentPage());
    }

    @Test
    public void nightModeFromTheMenuInvertsThePage() throws Exception {
        PDFViewActivity viewer = open(TestPdfs.pages("night.pdf", 1, null));
        // The day-time white count is the yardstick for the night-time checks.
        int whiteByDay = OpenPdfJobTest.count(shot(viewer), Color.WHITE);

        shadowOf(viewer).clickMenuItem(R.id.menu_more);
        ListView actions = ShadowDialog.getLatestDialog().findViewById(R.id.m_actions_list_view);
        // The night-mode row is found by item id in the menu dialog's list and clicked through the
        // ListView with no view.
        for (int i = 0; i < actions.getAdapter().getCount(); i++) {
            if (((MenuItem) actions.getAdapter().getItem(i)).getItemId() == R.id.menu_night_mode) {
                actions.performItemClick(null, i, i);
            }
        }
        assertTrue(viewer.pdfView.nightMode);
        Bitmap night = shot(viewer);
        // the white paper turns black, the black square white
        assertTrue(OpenPdfJobTest.count(night, Color.BLACK) > whiteByDay / 2);
        assertTrue(OpenPdfJobTest.count(night, Color.WHITE) < whiteByDay / 2);
    }

    /**
     * Renders the view at its laid-out size into an ARGB bitmap for pixel counting.
     */
    private static Bitmap shot(PDFViewActivity viewer) {
        Bitmap shot = Bitmap.createBitmap(viewer.pdfView.getWidth(), viewer.pdfView.getHeight(), Bitmap.Config.ARGB_8888);
        viewer.pdfView.draw(new Canvas(shot));
        assertNotNull(shot);
        return shot;
    }
}
