package com.dranoren.digitalsignaturemaker.pdftools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The remove-password screen refuses a wrong password and asks nothing for a PDF that has none. */
@RunWith(RobolectricTestRunner.class)
public class RemovePasswordRulesTest {
    private static RemovePDFPasswordActivity pick(File pdf) {
        RemovePDFPasswordActivity screen = UserPath.open(RemovePDFPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RemovePDFPasswordActivity.class));
        Intent picker = UserPath.tap(screen, R.id.m_layout_add_files);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        return screen;
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File locked = PdfFixtures.lock(PdfFixtures.make(new File(dir, "plain.pdf"), "one"), new File(dir, "secret.pdf"), "right");

        RemovePDFPasswordActivity screen = pick(locked);
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.value)).setText("wrong");
        prompt.findViewById(R.id.progressBar).performClick();
        // The snackbar manager is shared by the tests of a JVM: a snackbar of an earlier test that is still held
        // is animated out first, so the clock runs on for that before this one is looked for.
        UserPath.idle(1);

        assertTrue(PdfFixtures.shows(screen, screen.getString(R.string.wrong_password)));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(new File(DigitalSignatureApp.getPdfToolsDirPath(), "secret_decrypted.pdf").exists());
    }

    @Test
    public void aPdfWithoutPasswordIsNotAskedFor() throws Exception {
        File open = PdfFixtures.make(new File(RuntimeEnvironment.getApplication().getCacheDir(), "open.pdf"), "one");

        RemovePDFPasswordActivity screen = pick(open);
        assertTrue(PdfFixtures.shows(screen, screen.getString(R.string.not_encrypted)));
        assertFalse(screen.loadingDialog.isShowing());
    }
}
