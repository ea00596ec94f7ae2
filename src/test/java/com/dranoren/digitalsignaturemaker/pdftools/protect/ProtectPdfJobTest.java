/*
 * Runs the protect-PDF job end to end from the user's side under Robolectric: pick a file, type
 * the password twice, tap the protect button and read what comes out. The success test takes the
 * written file from the viewer intent's external_document_request_uri extra. It checks that PdfBox
 * refuses the file without the password and reads both pages' text with it. The failure test picks
 * a text file with a .pdf name and expects the failure toast and no started activity. The third
 * test drives the pdftools package's ProtectPdfActivity through its password dialog instead. Each
 * test installs the startup content provider before opening a screen.
 */
package com.dranoren.digitalsignaturemaker.pdftools.protect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.startup.InitializationProvider;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.pdftools.PdfFixtures;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProtectPdfJobTest {
    @Test
    public void writesThePdfLockedWithThePassword() throws Exception {
        // The page texts given here are the ones read back from the locked file at the end.
        File pdf = PdfFixtures.make(new File(RuntimeEnvironment.getApplication().getCacheDir(), "open.pdf"), "one", "two");
        // The manifest's startup provider starts WorkManager (Robolectric installs no providers itself).
        Robolectric.setupContentProvider(InitializationProvider.class, "com.dranoren.digitalsignaturemaker.androidx-startup");

        ProtectPdfActivity screen = PdfFixtures.fromDashboard("Store", ProtectPdfActivity.class);
        // UserPath.tap returns the intent the tap started; the picker must ask for the
        // application/pdf type.
        Intent picker = UserPath.tap(screen, R.id.constraintContainer);
        assertEquals("application/pdf", picker.getType());
        // The pick comes back as a plain file Uri, so the job reads the file at that path.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        ((EditText) screen.findViewById(R.id.inputTextLayout2)).setText("s3cret");
        ((EditText) screen.findViewById(R.id.newNameInputTextLayout2)).setText("s3cret");
        // Both fields hold the same non-empty text, which is what enables the protect button;
        // ProtectRulesTest covers the other cases.
        assertTrue(screen.findViewById(R.id.goToSettings).isEnabled());
        screen.findViewById(R.id.goToSettings).performClick();
        // The job ends by starting the viewer, so waiting for any queued activity is enough.
        UserPath.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer's external_document_request_uri extra carries the written file's Uri; its
        // path is the locked PDF.
        File locked = new File(((Uri) viewer.getParcelableExtra("external_document_request_uri")).getPath());
        // Loading without a password must throw InvalidPasswordException, proving a user password
        // was set; close runs only if a load wrongly succeeds.
        assertThrows(InvalidPasswordException.class, () -> PDDocument.load(locked).close());
        // With the password, the page texts match the source in order, so protecting kept both
        // content and page order.
        assertArrayEquals(new String[] {"one", "two"}, PdfFixtures.pageTexts(locked, "s3cret"));
    }

    /** A picked file that is no PDF: the job says that it failed and opens no viewer. */
    @Test
    public void aFileThatIsNoPdfIsReportedAsFailed() throws Exception {
        File notes = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.pdf");
        // The name ends in .pdf but the bytes are plain text, so only reading the content can
        // reveal the problem.
        java.nio.file.Files.write(notes.toPath(), "plain text".getBytes());
        Robolectric.setupContentProvider(InitializationProvider.class, "com.dranoren.digitalsignaturemaker.androidx-startup");

        ProtectPdfActivity screen = PdfFixtures.fromDashboard("Store", ProtectPdfActivity.class);
        Intent picker = UserPath.tap(screen, R.id.constraintContainer);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        ((EditText) screen.findViewById(R.id.inputTextLayout2)).setText("s3cret");
        ((EditText) screen.findViewById(R.id.newNameInputTextLayout2)).setText("s3cret");
        screen.findViewById(R.id.goToSettings).performClick();
        // Waits for any toast; the next lines check that it is the encrypt failure text.
        UserPath.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(screen.getString(R.string.failed_encrypt_document), ShadowToast.getTextOfLatestToast());
        // peek leaves the queue as it is; null means nothing else was started, so no viewer
        // opened.
        assertNull(shadowOf(screen).peekNextStartedActivity());
    }

    /** The older protect screen (no first-commit code starts it): its password dialog takes no blank password and locks the picked PDF. */
    @Test
    public void theOlderScreensPasswordDialogLocksThePickedPdf() throws Exception {
        File pdf = PdfFixtures.make(new File(RuntimeEnvironment.getApplication().getCacheDir(), "plain.pdf"), "one");
        Robolectric.setupContentProvider(InitializationProvider.class, "com.dranoren.digitalsignaturemaker.androidx-startup");
        // This screen is opened directly through UserPath.open with an explicit intent, not from a
        // dashboard tile.
        com.dranoren.digitalsignaturemaker.pdftools.ProtectPdfActivity screen = UserPath.open(com.dranoren.digitalsignaturemaker.pdftools.ProtectPdfActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.dranoren.digitalsignaturemaker.pdftools.ProtectPdfActivity.class));
        // Tapping the add-file row starts the picker for a result, taken from the shadow just
        // below.
        screen.findViewById(R.id.llAddFileLayout).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));

        screen.findViewById(R.id.btnProtectWithPassword).performClick();
        // The protect button shows a ProtectPdfDialog, reached as the latest dialog.
        dialogs.ProtectPdfDialog dialog = (dialogs.ProtectPdfDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        EditText password = dialog.findViewById(R.id.protect_password_input);
        // Spaces alone count as blank, so the positive button must stay disabled.
        password.setText("  ");
        assertFalse(dialog.getActionButton(app.dialog.DialogAction.POSITIVE).isEnabled());
        password.setText("s3cret");
        dialog.getActionButton(app.dialog.DialogAction.POSITIVE).performClick();
        // the picker's intent may still be queued before the viewer's
        Intent[] viewer = {null};
        UserPath.waitFor(() -> {
            // Each round takes the next started intent and keeps the first that carries the
            // document Uri extra, so the picker's intent is passed over.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.hasExtra("external_document_request_uri")) {
                viewer[0] = next;
            }
            return viewer[0] != null;
        });

        File locked = new File(((Uri) viewer[0].getParcelableExtra("external_document_request_uri")).getPath());
        // The written file keeps the source file's name.
        assertEquals("plain.pdf", locked.getName());
        assertThrows(InvalidPasswordException.class, () -> PDDocument.load(locked).close());
        assertArrayEquals(new String[] {"one"}, PdfFixtures.pageTexts(locked, "s3cret"));
    }
}
