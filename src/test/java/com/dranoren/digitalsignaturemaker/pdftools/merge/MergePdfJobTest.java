/*
 * Checks that a merge follows the order in which the PDFs are picked. Two fixture PDFs are made:
 * first with pages one and two, second with page three. The dashboard's merge screen is given
 * second, then first, and the protect dialog's positive button starts the merge. The PDF handed to
 * the viewer must read three, one, two.
 */
package com.dranoren.digitalsignaturemaker.pdftools.merge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.pdftools.PdfFixtures;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.ProtectPdfDialog;

@RunWith(RobolectricTestRunner.class)
public class MergePdfJobTest {
    @Test
    public void mergesThePickedPdfsInTheirOrder() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File first = PdfFixtures.make(new File(dir, "first.pdf"), "one", "two");
        File second = PdfFixtures.make(new File(dir, "second.pdf"), "three");

        MergePdfActivity screen = PdfFixtures.fromDashboard("Beta sign-in", MergePdfActivity.class);
        Intent picker = UserPath.tap(screen, R.id.addButton);
        // The picker is a chooser that wraps the pick intent in EXTRA_INTENT, and that intent's
        // type must be application/pdf.
        assertEquals("application/pdf", ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // The ClipData lists second before first, so the merged order cannot come from the file
        // names.
        ClipData picked = ClipData.newRawUri("pdf", Uri.fromFile(second));
        picked.addItem(new ClipData.Item(Uri.fromFile(first)));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, result);

        screen.findViewById(R.id.merge_button).performClick();
        ((ProtectPdfDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        // The test polls until the screen has started its next screen, which is the viewer.
        UserPath.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
        File merged = new File(((Uri) viewer.getParcelableExtra("external_document_request_uri")).getPath());
        assertArrayEquals(new String[] {"three", "one", "two"}, PdfFixtures.pageTexts(merged, null));
    }
}
