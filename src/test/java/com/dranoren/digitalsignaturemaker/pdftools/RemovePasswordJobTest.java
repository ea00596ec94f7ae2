/*
 * Picks a PDF locked with a known password in the remove-password screen and enters that password
 * in the prompt. It then checks that the viewer's file opens unencrypted and keeps the same page
 * texts.
 */
package com.dranoren.digitalsignaturemaker.pdftools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RemovePasswordJobTest {
    @Test
    public void theRightPasswordGivesAnOpenCopy() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // The fixture sets the owner password to s3cret-owner, so only the user password is typed
        // here.
        File locked = PdfFixtures.lock(PdfFixtures.make(new File(dir, "plain.pdf"), "one", "two"), new File(dir, "locked.pdf"), "s3cret");

        RemovePDFPasswordActivity screen = PdfFixtures.fromDashboard("Other app stores", RemovePDFPasswordActivity.class);
        Intent picker = UserPath.tap(screen, R.id.m_layout_add_files);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(locked)));
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.value)).setText("s3cret");
        // The view with id progressBar is the one whose click submits the prompt.
        prompt.findViewById(R.id.progressBar).performClick();
        UserPath.idle();

        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
        File open = new File(((Uri) viewer.getParcelableExtra("external_document_request_uri")).getPath());
        // Loading with no password works for an unencrypted file or one with an empty user
        // password; isEncrypted tells these two apart.
        try (PDDocument document = PDDocument.load(open)) {
            assertFalse(document.isEncrypted());
        }
        assertArrayEquals(new String[] {"one", "two"}, PdfFixtures.pageTexts(open, null));
    }
}
