/*
 * Drives the reader tab end to end, starting from the dashboard. It writes a one-paragraph Word
 * file with Apache POI under the storage Download folder and passes it to MediaStoreTable with the
 * Word MIME type. It then taps the reader tab, the "Word" row and the file's row, following each
 * started Intent into its activity, and checks that DocumentReadActivity shows the paragraph.
 * Last, it renames the file from the reader's "more" sheet and checks the rename on storage. The
 * order matters, because each Intent is taken from the shadow of the activity that started it.
 */
package com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Environment;

import com.dranoren.digitalsignaturemaker.Activities.tools.DashboardActivity;
import com.dranoren.digitalsignaturemaker.ListRows;
import com.dranoren.digitalsignaturemaker.MediaStoreTable;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.documentviewer.DocumentReadActivity;
import com.dranoren.digitalsignaturemaker.documentviewer.PermissionJobTest;

import java.io.File;
import java.io.FileOutputStream;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Reader tab: the office files on storage are listed by kind, and a Word file opens in the reader with its text. */
@RunWith(RobolectricTestRunner.class)
public class OfficeReaderJobTest {

    @Test
    public void aWordFileIsListedUnderWordAndOpensWithItsText() throws Exception {
        // Robolectric's environment shadow is given the external storage root before any file is
        // written under it.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        // Sets the all-files-access app-op to allowed; with MODE_ERRORED the tab shows its
        // permission panel instead of the lists.
        PermissionJobTest.allFilesAccess(AppOpsManager.MODE_ALLOWED);
        // Installed before the scan below, which goes through it.
        MediaStoreTable.install();
        File word = new File(Environment.getExternalStorageDirectory(), "Download/minutes.docx");
        // The Download folder may be absent in a fresh sandbox, and FileOutputStream would then
        // throw FileNotFoundException.
        word.getParentFile().mkdirs();
        // Try-with-resources closes the document and the stream, so the file is complete on
        // storage before it is scanned.
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(word)) {
            doc.createParagraph().createRun().setText("Budget approved for March");
            doc.write(out);
        }
        MediaStoreTable.scan(RuntimeEnvironment.getApplication(), word, "application/vnd.openxmlformats-officedocument.wordprocessingml.document");

        DashboardActivity dashboard = UserPath.open(DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        // Drops any Intent started while the dashboard opened, so the getNextStartedActivity call
        // below returns the one from the Word row.
        shadowOf(dashboard).clearNextStartedActivities();
        dashboard.findViewById(R.id.office_reader_frag).performClick();
        ListRows.waitForRow(dashboard, "Word").performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        // The activity for that Intent is the list of Word files, where the file's row is looked
        // up by its name.
        Activity docsList = UserPath.follow(next);
        ListRows.waitForRow(docsList, "minutes.docx").performClick();
        Intent open = shadowOf(docsList).getNextStartedActivity();
        assertEquals(DocumentReadActivity.class.getName(), open.getComponent().getClassName());

        Activity reader = UserPath.follow(open);
        // Lets pending work run before the text is read, because the reader fills frame_document
        // after it has started.
        UserPath.idle();
        String shown = ListRows.textOf(reader.findViewById(R.id.frame_document));
        // The shown text is also the failure message, so a failing run prints what the reader
        // actually displayed.
        assertTrue(shown, shown.contains("Budget approved for March"));

        // the reader's "more" sheet names the file, and its rename row renames it on storage
        ((androidx.appcompat.widget.Toolbar) reader.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.reader_menu_more, 0);
        // The sheet opened by the "more" menu action is the most recently shown dialog.
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("minutes.docx", ((android.widget.TextView) sheet.findViewById(R.id.reader_sheet_file_name)).getText().toString());
        sheet.findViewById(R.id.reader_sheet_rename).performClick();
        // Tapping the rename row opens a newer dialog, so getLatestDialog now returns the rename
        // prompt, not the sheet.
        androidx.appcompat.app.AlertDialog rename = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The new name is typed without its extension, yet the check below expects "agenda.docx",
        // so the rename keeps ".docx".
        UserPath.find(rename.getWindow().getDecorView(), android.widget.EditText.class).setText("agenda");
        rename.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        UserPath.idle();
        assertTrue(new File(word.getParentFile(), "agenda.docx").exists());
        // The old path must be gone, which shows the file was moved and not copied.
        assertTrue(!word.exists());
    }
}
