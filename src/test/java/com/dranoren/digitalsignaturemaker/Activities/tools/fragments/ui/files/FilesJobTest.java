/*
 * Exercises the dashboard's Files tab against real PDFs in the app's external files directory,
 * with NoPlatformPdfRenderer registered as a shadow and a tall screen. One helper writes a
 * one-page PDF and switches to the tab; another opens report.pdf's item menu and fires the chosen
 * action through the popup's click listener. The tests cover rename, including refusal of a taken
 * name, then share, details and delete. Results are checked on storage, in the started intents,
 * and in the latest dialog and toast.
 */
package com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dranoren.digitalsignaturemaker.Activities.tools.DashboardActivity;
import com.dranoren.digitalsignaturemaker.ListRows;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.pdftools.PdfFixtures;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.NoPlatformPdfRenderer;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * Files tab: the app's documents are listed by name; the item menu renames (a taken name is refused), shares, details
 * and deletes one on storage.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that the list lays out the document below the app's folders.
@Config(shadows = NoPlatformPdfRenderer.class, qualifiers = "h1600dp")
public class FilesJobTest {

    @Test
    public void aListedDocumentIsRenamedFromItsMenu() throws Exception {
        // The app's own external files folder, which the tab lists.
        File docs = RuntimeEnvironment.getApplication().getExternalFilesDir("");
        File report = new File(docs, "report.pdf");
        // taxes.pdf carries the page text "taxes", so its text after the refused rename shows it
        // was not overwritten.
        File taxes = PdfFixtures.make(new File(docs, "taxes.pdf"), "taxes");
        // report.pdf is written by filesTab, and the renames below act on it because choose always
        // opens that row's menu.
        DashboardActivity dashboard = filesTab(report);
        // Waiting for this row makes sure taxes.pdf is in the list the new name is compared
        // against.
        ListRows.waitForRow(dashboard, "taxes.pdf");
        // A taken name typed without its extension is refused.
        choose(dashboard, R.id.action_file_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.rename_input)).setText("taxes");
        dialog.findViewById(R.id.rename_confirm).performClick();
        // The exact message is compared, so rewording the toast breaks this test.
        assertEquals("File Already exist with same name", ShadowToast.getTextOfLatestToast());
        // A single page reading "taxes" means the taken file was left untouched.
        assertArrayEquals(new String[] {"taxes"}, PdfFixtures.pageTexts(taxes, null));

        choose(dashboard, R.id.action_file_rename);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.rename_input)).setText("minutes");
        dialog.findViewById(R.id.rename_confirm).performClick();
        // The rename's effects are checked only after the looper idles.
        UserPath.idle();

        // minutes.pdf exists and report.pdf does not: the .pdf extension was added and the file
        // was moved rather than copied.
        assertTrue(new File(docs, "minutes.pdf").exists());
        assertFalse(report.exists());
        // The list refreshes to show the new name.
        assertNotNull(ListRows.waitForRow(dashboard, "minutes.pdf"));
    }

    @Test
    public void theItemMenuSharesShowsDetailsAndDeletes() throws Exception {
        File report = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(""), "report.pdf");
        DashboardActivity dashboard = filesTab(report);

        choose(dashboard, R.id.action_file_share);
        // Share starts a chooser that wraps an ACTION_SEND of type application/pdf.
        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI; reading it back through the resolver must give exactly
        // report's byte count.
        assertEquals("content", shared.getScheme());
        try (java.io.InputStream in = dashboard.getContentResolver().openInputStream(shared)) {
            assertEquals(report.length(), in.readAllBytes().length);
        }

        choose(dashboard, R.id.action_file_details);
        // Details appear in an alert dialog's message view, which must hold the name, the absolute
        // path and the size as the list adapter formats it.
        String details = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(details, details.contains("report.pdf") && details.contains(report.getAbsolutePath())
                && details.contains(app.documents.ui.DocumentListAdapter.formatSize(report.length())));

        choose(dashboard, R.id.action_file_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UserPath.idle();
        assertFalse(report.exists());
        // The toast repeats the file name before "File Deleted".
        assertEquals("report.pdf File Deleted", ShadowToast.getTextOfLatestToast());
    }

    /** Writes a one-page PDF and opens the dashboard's files tab, which lists it. */
    private static DashboardActivity filesTab(File report) throws Exception {
        // The PDF is saved and closed before the dashboard opens, so the tab finds a complete file
        // when it lists the folder.
        try (PDDocument pdf = new PDDocument()) {
            pdf.addPage(new PDPage());
            pdf.save(report);
        }
        DashboardActivity dashboard = UserPath.open(DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        // Clears activities started while opening, so the share test's getNextStartedActivity sees
        // the chooser first.
        shadowOf(dashboard).clearNextStartedActivities();
        // navigation_dashboard opens the Files page, as the dashboard test's tab mapping shows.
        dashboard.findViewById(R.id.navigation_dashboard).performClick();
        return dashboard;
    }

    private static void choose(DashboardActivity dashboard, int action) throws Exception {
        // waitForRow polls until the row is laid out; its dot menu opens a popup.
        ListRows.waitForRow(dashboard, "report.pdf").findViewById(R.id.dot_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The item click is delivered by calling the popup's listener with the item found by id,
        // as a tap on that entry would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(action));
    }
}
