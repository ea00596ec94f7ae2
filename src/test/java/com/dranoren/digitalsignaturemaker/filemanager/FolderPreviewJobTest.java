package com.dranoren.digitalsignaturemaker.filemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dranoren.digitalsignaturemaker.ListRows;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Folder preview: the folder that a tool wrote to lists its files, and a tap opens one. */
@RunWith(RobolectricTestRunner.class)
public class FolderPreviewJobTest {

    @Test
    public void theFolderListsItsFilesAndATapOpensOne() throws Exception {
        File merged = mergedPdf();
        File folder = merged.getParentFile();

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

    /** A file selected and moved into the folder that it is already in keeps its content. */
    @Test
    public void aFileMovedIntoItsOwnFolderKeepsItsContent() throws Exception {
        File merged = mergedPdf();
        File folder = merged.getParentFile();
        long size = merged.length();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FolderPreviewActivity.class);
        intent.putExtra("path", folder.getAbsolutePath());
        Activity screen = UserPath.open(FolderPreviewActivity.class, intent);

        // a long press selects it, the select card turns on moving, and move puts it into the open folder
        ListRows.waitForRow(screen, "merged_1.pdf").performLongClick();
        screen.findViewById(R.id.select_card).performClick();
        screen.findViewById(R.id.move_card).performClick();
        UserPath.idle();
        assertTrue(merged.exists());
        assertEquals(size, merged.length());
    }

    /** Turned, the screen keeps one list of the folder, not a second over the restored one. */
    @Test
    public void aTurnedScreenListsTheFolderOnce() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FolderPreviewActivity.class);
        intent.putExtra("path", mergedPdf().getParent());
        FolderPreviewActivity screen = Robolectric.buildActivity(FolderPreviewActivity.class, intent).setup().recreate().get();
        UserPath.idle();
        assertEquals(1, screen.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.fragment_container).count());
    }

    /** A one-page PDF in the folder that merge writes to. */
    private static File mergedPdf() throws Exception {
        File folder = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(""), "Merged");
        folder.mkdirs();
        File merged = new File(folder, "merged_1.pdf");
        try (PDDocument pdf = new PDDocument()) {
            pdf.addPage(new PDPage());
            pdf.save(merged);
        }
        return merged;
    }
}
