package com.dranoren.digitalsignaturemaker.filemanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dranoren.digitalsignaturemaker.ListRows;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Folder preview: the folder that a tool wrote to lists its files, and a tap opens one. */
@RunWith(RobolectricTestRunner.class)
public class FolderPreviewJobTest {

    @Test
    public void theFolderListsItsFilesAndATapOpensOne() throws Exception {
        File folder = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(""), "Merged");
        folder.mkdirs();
        File merged = new File(folder, "merged_1.pdf");
        try (PDDocument pdf = new PDDocument()) {
            pdf.addPage(new PDPage());
            pdf.save(merged);
        }

        // As ImageToPdfActivity starts it after writing the folder.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FolderPreviewActivity.class);
        intent.putExtra("path", folder.getAbsolutePath());
        Activity screen = UserPath.open(FolderPreviewActivity.class, intent);

        ListRows.waitForRow(screen, "merged_1.pdf").performClick();
        UserPath.idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Uri.fromFile(merged), next.getParcelableExtra("external_document_request_uri"));
    }
}
