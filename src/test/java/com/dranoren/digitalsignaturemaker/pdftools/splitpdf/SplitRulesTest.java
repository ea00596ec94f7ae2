/*
 * Checks the split screen's input rules under Robolectric; each test opens the screen directly and
 * picks a PDF through pick. A locked PDF shows the password error, and a split then writes
 * nothing. A plain three-page PDF rejects a page past the end, a reversed range and malformed
 * lists, each with its own message, then accepts a spaced list and writes one file per part.
 * waitForMessage keeps each split from starting until the previous snackbar has gone.
 */
package com.dranoren.digitalsignaturemaker.pdftools.splitpdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.pdftools.PdfFixtures;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The split screen's password check and its typed ranges ("1-3,5"). */
@RunWith(RobolectricTestRunner.class)
public class SplitRulesTest {
    /**
     * Opens the screen with an explicit intent, skipping the dashboard, and answers the picker tap
     * with the file's Uri; the screen comes back with the pick delivered and not idled.
     */
    private static SplitPdfPagesActivity pick(File pdf) {
        SplitPdfPagesActivity screen = UserPath.open(SplitPdfPagesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplitPdfPagesActivity.class));
        Intent picker = UserPath.tap(screen, R.id.split_content_layout);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        return screen;
    }

    /**
     * Types the ranges into the edit text inside split_input_layout and taps the split button;
     * checking the outcome is left to the caller.
     */
    private static void split(SplitPdfPagesActivity screen, String ranges) {
        ((TextInputLayout) screen.findViewById(R.id.split_input_layout)).getEditText().setText(ranges);
        screen.findViewById(R.id.split_morphing_button).performClick();
    }

    /**
     * Waits until the screen shows the message, then until it has gone: snackbars show one at a time, and the next
     * split's message would otherwise wait behind this one.
     */
    private static void waitForMessage(SplitPdfPagesActivity screen, int message) throws InterruptedException {
        UserPath.waitFor(() -> PdfFixtures.shows(screen, screen.getString(message)));
        UserPath.waitFor(() -> {
            UserPath.idle(1);
            return !PdfFixtures.shows(screen, screen.getString(message));
        });
    }

    @Test
    public void aLockedPdfShowsThePasswordError() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // The locked file is made from a two-page plain PDF with the password pw.
        File locked = PdfFixtures.lock(PdfFixtures.make(new File(dir, "open.pdf"), "one", "two"), new File(dir, "locked.pdf"), "pw");

        SplitPdfPagesActivity screen = pick(locked);
        // The password error shows on the input right after the pick, before any split is tried.
        assertEquals(screen.getString(R.string.password_error),
                String.valueOf(((TextInputLayout) screen.findViewById(R.id.split_input_layout)).getError()));
        split(screen, "1");
        // The range "1" would be written as locked.pdf_1.pdf; its absence shows the split did
        // nothing.
        assertFalse(new File(DigitalSignatureApp.getPdfToolsDirPath(), "locked.pdf_1.pdf").exists());
    }

    @Test
    public void typedRangesArePagesOfTheDocumentInOrder() throws Exception {
        File pdf = PdfFixtures.make(new File(RuntimeEnvironment.getApplication().getCacheDir(), "abc.pdf"), "a", "b", "c");
        SplitPdfPagesActivity screen = pick(pdf);
        String out = DigitalSignatureApp.getPdfToolsDirPath() + "/abc.pdf_";

        // The PDF has three pages, so page 4 is out of range and gives error_page_number.
        split(screen, "4");
        waitForMessage(screen, R.string.error_page_number);
        // In "3-1" the start comes after the end, which gives error_page_range.
        split(screen, "3-1");
        waitForMessage(screen, R.string.error_page_range);
        // An empty part between commas and a range with no end both give error_invalid_input.
        split(screen, "1,,2");
        waitForMessage(screen, R.string.error_invalid_input);
        split(screen, "2-");
        waitForMessage(screen, R.string.error_invalid_input);
        // No file for the range 1 exists after the four rejected inputs.
        assertFalse(new File(out + "1.pdf").exists());

        // Spaces around the parts are ignored: " 3, 1-2 " writes abc.pdf_3.pdf with one page and
        // abc.pdf_1-2.pdf with two.
        split(screen, " 3, 1-2 ");
        assertEquals(1, PdfFixtures.pageTexts(new File(out + "3.pdf"), null).length);
        assertEquals(2, PdfFixtures.pageTexts(new File(out + "1-2.pdf"), null).length);
    }
}
