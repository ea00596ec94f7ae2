/*
 * Both tests open the merge screen directly, answer its picker and press merge. The first answers
 * with one PDF in the result's data, so the screen stops at a toast before any dialog. The second
 * answers with a ClipData of a good PDF and a plain-text file, confirms the protect dialog and
 * waits for the screen's dialog to close before looking for output.
 */
package com.dranoren.digitalsignaturemaker.pdftools.merge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.pdftools.PdfFixtures;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ProtectPdfDialog;

/** A merge's error paths: one picked file gets the message and no merge; a broken file leaves no merged file. */
@RunWith(RobolectricTestRunner.class)
public class MergeRulesTest {
    @Test
    public void oneFileIsNotMerged() throws Exception {
        File pdf = PdfFixtures.make(new File(RuntimeEnvironment.getApplication().getCacheDir(), "only.pdf"), "one");
        MergePdfActivity screen = UserPath.open(MergePdfActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MergePdfActivity.class));
        Intent picker = UserPath.tap(screen, R.id.addButton);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));

        screen.findViewById(R.id.merge_button).performClick();
        assertEquals(screen.getString(R.string.please_select_at_least_two_pdf), ShadowToast.getTextOfLatestToast());
        // No dialog at all shows the merge never reached the protect dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** A picked file that is no PDF fails the merge, and no half-written merged file is left. */
    @Test
    public void aBrokenFileLeavesNoMergedFile() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File good = PdfFixtures.make(new File(dir, "good.pdf"), "one");
        File broken = new File(dir, "broken.pdf");
        // Plain-text bytes under a .pdf name, so loading the file as a PDF fails.
        Files.write(broken.toPath(), "not a pdf".getBytes());
        MergePdfActivity screen = UserPath.open(MergePdfActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MergePdfActivity.class));
        Intent picker = UserPath.tap(screen, R.id.addButton);
        ClipData picked = ClipData.newRawUri("pdf", Uri.fromFile(good));
        picked.addItem(new ClipData.Item(Uri.fromFile(broken)));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, result);

        screen.findViewById(R.id.merge_button).performClick();
        ((ProtectPdfDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        // The screen's own dialog closing marks the end of the failed merge.
        UserPath.waitFor(() -> !screen.dialog.isShowing());
        // File.list returns null when the tools folder does not exist, which counts as no merged
        // file. Otherwise any name starting with Merged_ fails the test.
        String[] merged = new File(DigitalSignatureApp.getPdfToolsDirPath()).list((folder, name) -> name.startsWith("Merged_"));
        assertEquals(0, merged == null ? 0 : merged.length);
    }
}
