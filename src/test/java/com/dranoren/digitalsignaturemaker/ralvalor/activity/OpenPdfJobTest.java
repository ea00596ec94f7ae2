/*
 * Drives the whole path from the dashboard to a drawn PDF page. It builds a three-page test PDF,
 * opens the dashboard through UserPath and follows the tile tap into PDFViewActivity. It checks
 * the picker intent the viewer starts, then hands the file back as that picker's result. After
 * TestPdfs.waitForLoad it checks the page labels, renders the view into a bitmap to count black
 * and white pixels, and types a page number. The count helper is also used by ViewerRulesTest for
 * its night-mode check.
 */
package com.dranoren.digitalsignaturemaker.ralvalor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.Activities.tools.DashboardActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/** Job 1: the viewer tile asks for a PDF, opens the chosen one, draws its pages and goes to a typed page, the bar labelling the page shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenPdfJobTest {
    @Test
    public void opensThePickedPdfDrawsItsPagesAndGoesToATypedPage() throws Exception {
        // Three pages and no password; each page carries the black square that the pixel counts
        // below look for.
        File pdf = TestPdfs.pages("annual-pdf-report.pdf", 3, null);

        // the dashboard's viewer tile (its label reads "Undo")
        ShadowEnvironment.addExternalDir("sdcard");
        DashboardActivity dashboard = UserPath.open(DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        // The tile tap starts the viewer; UserPath.follow is given that started intent and its
        // result is cast to the viewer activity.
        PDFViewActivity viewer = (PDFViewActivity) UserPath.follow(UserPath.tapItem(dashboard, R.id.recyclerview, "Undo"));
        // Opening the viewer from the tile starts a document picker at once, and that picker is
        // the next started activity.
        Intent picker = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertEquals("application/pdf", picker.getType());

        // Answering the picker with a file Uri stands in for the user choosing the PDF; the load
        // then runs off the main thread until waitForLoad sees pages.
        shadowOf(viewer).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        TestPdfs.waitForLoad(viewer);
        // the viewer opens its own copy, under the picked file's name
        assertEquals("annual-pdf-report.pdf", new File(viewer.externalUri.getPath()).getName());

        // Labels are 1-based while the view's pages are 0-based: page 0 shows as "1" beside "/ 3".
        assertEquals(3, viewer.pdfView.getPageCount());
        assertEquals("/ 3", viewer.pageCountLabel.getText().toString());
        assertEquals("1", viewer.pageIndexLabel.getText().toString());
        // the view draws the first page: its black square on white paper
        Bitmap shot = Bitmap.createBitmap(viewer.pdfView.getWidth(), viewer.pdfView.getHeight(), Bitmap.Config.ARGB_8888);
        viewer.pdfView.draw(new Canvas(shot));
        assertTrue(count(shot, Color.BLACK) > 1000);
        assertTrue(count(shot, Color.WHITE) > 1000);

        // Typing "3" moves the view to zero-based page 2; one idle pass lets the input's handling
        // run before the checks.
        viewer.pageNumberInput.setText("3");
        UserPath.idle(1);
        assertEquals(2, viewer.pdfView.getCurrentPage());
        assertEquals("3", viewer.pageIndexLabel.getText().toString());
    }

    /**
     * Counts only pixels whose ARGB value equals the colour exactly, so grey anti-aliased edges of
     * the square and text count as neither black nor white; it reads every pixel once.
     */
    static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) {
                    n++;
                }
            }
        }
        return n;
    }
}
