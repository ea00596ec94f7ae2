/*
 * Runs the text-reading screen from start to end on a PDF built by PdfFixtures. The pages card
 * starts an open-document picker, a result sent back through receiveResult hands over the file,
 * and the extracted text appears in searchInput in page order. That same text is then the expected
 * value for the clipboard copy, the share intent and the saved UTF-8 file. The cards are reached
 * through getBinding: cardTools copies, cardSave shares and cardSearch opens the save dialog. A
 * second test shows that a password-locked PDF only produces an error toast.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.pdftools.PdfFixtures;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PdfOcrJobTest {
    @Test
    public void readsThePagesOfAPdfThenCopiesSharesAndSavesTheText() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No first-commit code starts this screen: opened from its intent
        PdfOcrActivity ocr = UserPath.open(PdfOcrActivity.class, new Intent(app, PdfOcrActivity.class));
        ocr.getBinding().cardPages.performClick();
        // The picker is started for a result, so the test answers it with receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(ocr).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        File pdf = PdfFixtures.make(new File(app.getCacheDir(), "letter.pdf"), "First page", "Second page");
        // RESULT_OK with the file's Uri as data is what the screen reads the pages from.
        shadowOf(ocr).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        // Idles so that reading the pages has finished before the text field is read.
        UserPath.idle();
        String text = ocr.getBinding().searchInput.getText().toString();
        // Passing the text as the message shows what was extracted when the check fails; the order
        // check needs the second page's words after the first page's.
        assertTrue(text, text.indexOf("First page") >= 0 && text.indexOf("Second page") > text.indexOf("First page"));

        ocr.getBinding().cardTools.performClick();
        ClipboardManager clipboard = (ClipboardManager) ocr.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying places the whole text as the first item of the primary clip.
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        ocr.getBinding().cardSave.performClick();
        Intent chooser = shadowOf(ocr).getNextStartedActivity();
        // Sharing starts a chooser whose wrapped intent carries the text as EXTRA_TEXT.
        assertEquals(text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

        ocr.getBinding().cardSearch.performClick();
        AlertDialog save = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's positive button writes the file.
        save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UserPath.idle();
        File[] saved = app.getExternalFilesDir("PdfOcr").listFiles();
        // Exactly one file is expected in the app's PdfOcr folder, and it must hold the same text
        // as UTF-8.
        assertEquals(1, saved.length);
        assertEquals(text, new String(Files.readAllBytes(saved[0].toPath()), "UTF-8"));
        // Saving also finishes the screen.
        assertTrue(ocr.isFinishing());
    }

    @Test
    public void aLockedPdfSaysItCannotBeOpened() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PdfOcrActivity ocr = UserPath.open(PdfOcrActivity.class, new Intent(app, PdfOcrActivity.class));
        ocr.getBinding().cardPages.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(ocr).getNextStartedActivityForResult();
        File pdf = PdfFixtures.make(new File(app.getCacheDir(), "letter.pdf"), "First page");
        // The copy is locked with a user password, so the screen cannot open it and reports this
        // with a toast.
        File locked = PdfFixtures.lock(pdf, new File(app.getCacheDir(), "locked.pdf"), "secret");
        shadowOf(ocr).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(locked)));
        UserPath.idle();
        assertEquals("Unable to open the document", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
