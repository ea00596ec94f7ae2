/*
 * Checks that the page-numbers tool writes "Page n of N" in each page's footer. A two-page A6 PDF
 * with its page boxes moved right is picked, and the format and position are chosen from two list
 * dialogs before the job runs. The result's bottom strip is then read with a PDFBox area stripper.
 */
package com.dranoren.digitalsignaturemaker.pdftools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.text.PDFTextStripperByArea;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PageNumbersJobTest {
    /**
     * Clicks a settings row, then clicks the item at the given index in the list dialog that row
     * opens.
     */
    private static void choose(AddPdfPageNumbersActivity screen, int row, int item) {
        screen.findViewById(row).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    @Test
    public void eachPageGetsItsNumberInTheChosenPlaceAndFormat() throws Exception {
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.pdf");
        // The page boxes start at x = 200, as those of cropped pages often do.
        try (PDDocument made = PDDocument.load(PdfFixtures.make(new File(pdf.getParent(), "made.pdf"), "one", "two"))) {
            // Each box keeps the A6 size, but its left edge moves to x = 200.
            made.getPages().forEach(page -> page.setMediaBox(new PDRectangle(200, 0, PDRectangle.A6.getWidth(), PDRectangle.A6.getHeight())));
            made.save(pdf);
        }

        AddPdfPageNumbersActivity screen = PdfFixtures.fromDashboard("Calendar website", AddPdfPageNumbersActivity.class);
        Intent picker = UserPath.tap(screen, R.id.split_options_layout);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        choose(screen, R.id.app_row_container, 0);       // "Page 1 of N"
        choose(screen, R.id.number_setting_row_2, 5);    // "Bottom centre"
        screen.findViewById(R.id.number_action_text).performClick();
        UserPath.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
        try (PDDocument numbered = PDDocument.load(new File(((Uri) viewer.getParcelableExtra("external_document_request_uri")).getPath()))) {
            PDFTextStripperByArea bottom = new PDFTextStripperByArea();
            float height = numbered.getPage(0).getMediaBox().getHeight();
            // Area coordinates run down from the top of the page. A6 is about 419.5 points tall,
            // so the region spans y from about 339.5 to 419.5, the lowest 80 points.
            bottom.addRegion("foot", new RectF(0, height - 80, numbered.getPage(0).getMediaBox().getWidth(), height));
            for (int page = 0; page < 2; page++) {
                bottom.extractRegions(numbered.getPage(page));
                // For page index 0 the expected text is "Page 1 of 2"; the trim drops the line
                // break the stripper adds.
                assertEquals("Page " + (page + 1) + " of 2", bottom.getTextForRegion("foot").trim());
            }
        }
    }
}
