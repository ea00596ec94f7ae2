/*
 * Checks the recents tab end to end. It saves a one-page PDF with PDFBox in the app's external
 * files folder and opens it from the dashboard's navigation_dashboard tab into PDFViewActivity. It
 * waits for the viewer to load, then switches to the home tab and expects a row named "report".
 * The viewer is the only step shown here that could record the file, so the wait has to come
 * before the switch.
 */
package com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.recents;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dranoren.digitalsignaturemaker.Activities.tools.DashboardActivity;
import com.dranoren.digitalsignaturemaker.ListRows;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.NoPlatformPdfRenderer;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.TestPdfs;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import app.recent.RecentFileStore;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Recents tab: a PDF opened from the files tab is recorded by the viewer and listed in the recents. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that the list lays out the document below the app's folders.
@Config(shadows = NoPlatformPdfRenderer.class, qualifiers = "h1600dp")
public class RecentsJobTest {

    @Test
    public void anOpenedPdfIsRecordedAndListed() throws Exception {
        RecentFileStore.instance = null; // the store of an earlier test's application
        // The dashboard's files tab lists this folder, where the file is found by its full name.
        File report = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(""), "report.pdf");
        try (PDDocument pdf = new PDDocument()) {
            pdf.addPage(new PDPage());
            pdf.save(report);
        }

        DashboardActivity dashboard = UserPath.open(DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        // Clears Intents started while the dashboard opened, so the next started activity is the
        // viewer from the row tap.
        shadowOf(dashboard).clearNextStartedActivities();
        dashboard.findViewById(R.id.navigation_dashboard).performClick();
        ListRows.waitForRow(dashboard, "report.pdf").performClick();
        Intent open = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), open.getComponent().getClassName());
        PDFViewActivity viewer = (PDFViewActivity) UserPath.follow(open);
        // The recents tab is opened only after loading completes, so the viewer has had its chance
        // to record the file.
        TestPdfs.waitForLoad(viewer);

        dashboard.findViewById(R.id.navigation_home).performClick();
        // The recents row is looked up as "report", without the ".pdf" the files tab showed.
        ListRows.waitForRow(dashboard, "report");
    }
}
