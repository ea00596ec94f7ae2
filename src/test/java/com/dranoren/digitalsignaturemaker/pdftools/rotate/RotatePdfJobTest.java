/*
 * Rotates chosen pages of a picked three-page PDF through the rotate screen opened from its
 * dashboard tile, then reads the result from the viewer intent's document Uri. The
 * NoPlatformPdfRenderer shadow is active for the whole class. With the second angle option and
 * pages 1 and 3 chosen, those two pages must come out at 180 degrees and page 2 must stay at 0,
 * with the page count unchanged.
 */
package com.dranoren.digitalsignaturemaker.pdftools.rotate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.NoPlatformPdfRenderer;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.pdftools.PdfFixtures;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NoPlatformPdfRenderer.class)
public class RotatePdfJobTest {
    @Test
    public void turnsTheChosenPagesByTheChosenAngle() throws Exception {
        File pdf = PdfFixtures.make(new File(RuntimeEnvironment.getApplication().getCacheDir(), "pages.pdf"), "one", "two", "three");

        RotatePDFPagesActivity screen = PdfFixtures.fromDashboard("Our apps", RotatePDFPagesActivity.class);
        Intent picker = UserPath.tap(screen, R.id.split_options_layout);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        // The second radio option is the angle that gives 180 degrees in the checks below.
        screen.findViewById(R.id.rotate_radio_second).performClick();
        screen.findViewById(R.id.rotate_chosen_pages).performClick();
        ((EditText) screen.findViewById(R.id.rotate_page_range_input)).setText("1,3");
        // Tapping this row starts the rotation job, which ends by starting the viewer.
        screen.findViewById(R.id.app_row_container).performClick();
        UserPath.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
        try (PDDocument rotated = PDDocument.load(new File(((Uri) viewer.getParcelableExtra("external_document_request_uri")).getPath()))) {
            // Rotation must neither drop nor add pages.
            assertEquals(3, rotated.getNumberOfPages());
            assertEquals(180, rotated.getPage(0).getRotation());
            assertEquals(0, rotated.getPage(1).getRotation());
            assertEquals(180, rotated.getPage(2).getRotation());
        }
    }
}
